/*
 * Implements the edit-phone binding by mapping the inflated layout into a 17-slot view array,
 * storing the three bindable values and tracking which of them changed in a dirty-flag bitmask.
 * Each setter stores its value, ORs in its bit, sends a property-change notice and asks for a
 * rebind; executeBindings later takes and clears the mask under the lock and updates only the
 * views whose inputs changed. The boolean flag decides two opposite visibility groups, the
 * background of wechatTitle and whether wechatTitle gets the click listener, while the listener
 * and the text also go to fixed views.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public class FragmentUsercenterEditPhoneBindingImpl extends FragmentUsercenterEditPhoneBinding {

	/**
	 * No included layouts, so mapBindings receives null for them.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Places four views by id into slots 13 to 16; these are the mapped views whose tags the
		// constructor does not clear.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.unbind_wechat_image, 13);
		sViewsWithIds.put(R.id.unbind_wechat_title, 14);
		sViewsWithIds.put(R.id.unbind_qq_image, 15);
		sViewsWithIds.put(R.id.unbind_qq_title, 16);
	}

	/**
	 * Views used only inside this class; each comes from a fixed slot of the bindings array.
	 */
	@NonNull
	private final LinearLayout unbindRow;
	@NonNull
	private final View unbindDivider;
	@NonNull
	private final RelativeLayout wechatRow;
	@NonNull
	private final TextView wechatTitle2;
	@NonNull
	private final TextView wechatDetail2;
	@NonNull
	private final TextView qqTitleView;
	@NonNull
	private final TextView qqDetailView;
	@NonNull
	private final TextView qqHint;
	@NonNull
	private final RelativeLayout qqRow;

	// dirty bits: 0x1 click listener, 0x2 text, 0x4 enabled, 0x8 rebind all
	private long mDirtyFlags = -1L ;

	/**
	 * 17 is the size of the slot array and must cover the highest index used, which is 16.
	 */
	public FragmentUsercenterEditPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
												  @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes,
				sViewsWithIds));
	}

	private FragmentUsercenterEditPhoneBindingImpl(DataBindingComponent bindingComponent,
												   View root, Object[] bindings) {
		// Slot numbers line up with the base constructor's parameter order: slot 2 becomes
		// wechatTitle, slot 1 wechatStatus, slot 12 wechatDetail, and so on; localFieldCount is 0
		// because nothing observable is tracked.
		super(bindingComponent, root, 0, (TextView) bindings[2],
				(TextView) bindings[1], (TextView) bindings[12], (ImageView) bindings[13],
				(TextView) bindings[16], (TextView) bindings[9], (ImageView) bindings[15],
				(TextView) bindings[14]);
		// Clears the tag of every array view except those in slots 13 to 16.
		this.wechatTitle.setTag((Object)null);
		this.unbindRow = (LinearLayout) bindings[0];
		this.unbindRow.setTag((Object)null);
		this.unbindDivider = (View) bindings[10];
		this.unbindDivider.setTag((Object)null);
		this.wechatRow = (RelativeLayout) bindings[11];
		this.wechatRow.setTag((Object)null);
		this.wechatTitle2 = (TextView) bindings[3];
		this.wechatTitle2.setTag((Object)null);
		this.wechatDetail2 = (TextView) bindings[4];
		this.wechatDetail2.setTag((Object)null);
		this.qqTitleView = (TextView) bindings[5];
		this.qqTitleView.setTag((Object)null);
		this.qqDetailView = (TextView) bindings[6];
		this.qqDetailView.setTag((Object)null);
		this.qqHint = (TextView) bindings[7];
		this.qqHint.setTag((Object)null);
		this.qqRow = (RelativeLayout) bindings[8];
		this.qqRow.setTag((Object)null);
		this.wechatStatus.setTag((Object)null);
		this.wechatDetail.setTag((Object)null);
		this.qqDetail.setTag((Object)null);
		// Registers this binding on the root view so that later lookups by view can find it.
		setRootTag(root);
		// Runs last: it sets the rebind-all bit, so the first executeBindings applies every value,
		// including the Java defaults.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces the mask rather than ORing into it; 0x8 on its own passes every check in
			// executeBindings, because each mask tested there (0xd, 0xc, 0x9, 0xa) includes 0x8.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True while any bit is set, that is, until executeBindings has consumed the mask.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Routes by property id: 89 is the listener, 22 the text and 69 the flag; any other id
		// returns false so the caller knows the variable is not part of this layout.
		if (89 == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else if (22 == variableId) {
			setText((String) variable);
		}
		else if (69 == variableId) {
			// Unboxes the Boolean, so passing null for id 69 throws NullPointerException.
			setEnabled((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		// The field is written before the bit is set, so a rebind that sees the bit reads the new
		// value; id 89 matches the id setVariable maps.
		this.mClickListener = clickListener;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(89);
		super.requestRebind();
	}
	@Override
	public void setText(@Nullable String text) {
		// Same sequence as the listener setter, with bit 0x2 and id 22.
		this.mText = text;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Same sequence, with bit 0x4 and id 69.
		this.mEnabled = enabled;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(69);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear happen in one locked step, so a setter running at the same time sets
		// its bit again and triggers another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Fields are read after the lock is released; these locals hold the values for this pass.
		View.OnClickListener clickListener = mClickListener;
		String text = mText;
		boolean enabled = mEnabled;

		Drawable wechatTitleBackground = null;
		int shownWhenEnabled = 0;
		int hiddenWhenEnabled = 0;
		View.OnClickListener enabledClickListenerNull = null;

		// 0xd covers the listener, the flag and rebind-all, since any of them can change what
		// wechatTitle's listener should be.
		if ((dirtyFlags & 0xdL) != 0) {
			if ((dirtyFlags & 0xdL) != 0) {
				if (enabled) {
					dirtyFlags |= 0x80L;
				}
				else {
					dirtyFlags |= 0x40L;
				}
			}
			if ((dirtyFlags & 0xcL) != 0) {
				if(enabled) {
					dirtyFlags |= 0x200L;
					dirtyFlags |= 0x800L;
				}
				else {
					dirtyFlags |= 0x100L;
					dirtyFlags |= 0x400L;
				}
			}
			// 0xc means the flag or rebind-all changed; only then are the background and
			// visibilities recomputed. Example: with enabled true, wechatTitle gets the blue
			// selector, the divider, wechatRow, qqHint and qqRow become GONE, and the other four
			// views become VISIBLE.
			if ((dirtyFlags & 0xcL) != 0) {
				// read enabled ? button_blue_round_selector : button_gray_round
				wechatTitleBackground = enabled ? getDrawableFromResource(wechatTitle, R.drawable.button_blue_round_selector) : getDrawableFromResource(wechatTitle, R.drawable.button_gray_round);
				// read enabled ? View.GONE : View.VISIBLE
				hiddenWhenEnabled = ((enabled) ? (View.GONE) : (View.VISIBLE));
				if (!enabled) {
					dirtyFlags |= 0x20L;
				}
				else {
					dirtyFlags |= 0x10L;
				}
				// read enabled ? View.VISIBLE : View.GONE
				shownWhenEnabled = ((enabled) ? (View.VISIBLE) : (View.GONE));
			}
			// read enabled ? clickListener : null
			enabledClickListenerNull = ((enabled) ? (clickListener) : (null));
		}
		// wechatTitle holds the listener only while the flag is true; if only the listener changes
		// while the flag is false, null is set again.
		if ((dirtyFlags & 0xdL) != 0) {
			this.wechatTitle.setOnClickListener(enabledClickListenerNull);
		}
		// With enabled false the groups swap: GONE on wechatTitle2, wechatDetail2, qqTitleView and
		// qqDetailView, VISIBLE on the other four, and a button_gray_round background on
		// wechatTitle.
		if ((dirtyFlags & 0xcL) != 0) {
			ViewBindingAdapter.setBackground(this.wechatTitle, wechatTitleBackground);
			this.unbindDivider.setVisibility(hiddenWhenEnabled);
			this.wechatRow.setVisibility(hiddenWhenEnabled);
			this.wechatTitle2.setVisibility(shownWhenEnabled);
			this.wechatDetail2.setVisibility(shownWhenEnabled);
			this.qqTitleView.setVisibility(shownWhenEnabled);
			this.qqDetailView.setVisibility(shownWhenEnabled);
			this.qqHint.setVisibility(hiddenWhenEnabled);
			this.qqRow.setVisibility(hiddenWhenEnabled);
		}
		// These three views get the listener whatever the flag is; 0x9 means the listener or
		// rebind-all changed.
		if ((dirtyFlags & 0x9L) != 0) {
			this.unbindRow.setOnClickListener(clickListener);
			this.wechatDetail.setOnClickListener(clickListener);
			this.qqDetail.setOnClickListener(clickListener);
		}
		// Only a text change or rebind-all updates wechatStatus, so setText alone, with mask 0x2,
		// touches just this view.
		if ((dirtyFlags & 0xaL) != 0) {
			TextViewBindingAdapter.setText(this.wechatStatus, text);
		}
	}

	/**
	 * With localFieldCount 0 no field is registered, and this returns false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
