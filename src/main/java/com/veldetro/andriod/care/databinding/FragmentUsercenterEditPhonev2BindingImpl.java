/*
 * Implements the v2 edit-phone binding with a four-slot view array and a three-bit dirty mask: 0x1
 * for the listener, 0x2 for the text and 0x4 for rebind-all. Setters store the value, set their
 * bit, notify and request a rebind. executeBindings consumes the mask under the lock and reapplies
 * only the changed values, putting the listener on actionView and the text on textView.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

public class FragmentUsercenterEditPhonev2BindingImpl extends FragmentUsercenterEditPhonev2Binding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the divider is placed by id, into slot 3, and it is the only mapped view whose tag
		// is not cleared.
		sViewsWithIds.put(R.id.divider, 3);
	}

	/**
	 * Slot 0, the layout's root container.
	 */
	@NonNull
	private final LinearLayout container;

	// dirty bits: 0x1 click listener, 0x2 text, 0x4 rebind all
	private long mDirtyFlags = -1L ;

	public FragmentUsercenterEditPhonev2BindingImpl(@Nullable DataBindingComponent bindingComponent,
													@NonNull View root) {
		// Four slots cover indices 0 to 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
				sViewsWithIds));
	}

	private FragmentUsercenterEditPhonev2BindingImpl(DataBindingComponent bindingComponent,
													 View root, Object[] bindings) {
		// Slot 3 becomes the divider, slot 2 actionView and slot 1 textView; localFieldCount is 0
		// because no observable fields are tracked.
		super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[2],
				(TextView) bindings[1]);
		this.actionView.setTag((Object)null);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag((Object)null);
		this.textView.setTag((Object)null);
		setRootTag(root);
		// Sets 0x4 so that the first pass applies both values, even null ones.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x4 is part of both masks checked in executeBindings (0x5 and 0x6), so it forces
			// both updates.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 89 and 22 are the same ids the setters notify; any other id returns false.
		if (89 == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else if (22 == variableId) {
			setText((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.mClickListener = clickListener;
		synchronized(this) {
			// The field is stored before the bit is set, so the pass that sees the bit reads the
			// new listener.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(89);
		super.requestRebind();
	}
	@Override
	public void setText(@Nullable String text) {
		this.mText = text;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Read and reset together under the lock, so bits set by a concurrent setter are kept
			// for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener clickListener = mClickListener;
		String text = mText;
		// Example: after only setClickListener the mask is 0x1, so this branch runs and the text
		// branch, masked by 0x6, is skipped.
		if ((dirtyFlags & 0x5L) != 0) {
			this.actionView.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.textView, text);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing observable is registered, so this always returns false.
		return false;
	}
}
