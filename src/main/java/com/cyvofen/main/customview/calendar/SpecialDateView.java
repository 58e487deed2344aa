/*
 * Draws an overlay of images on the calendar days listed as special days, over a CalendarView. The
 * builder adds a full-size SpecialDateView to the parent and defers the rest of the work with
 * post. It then finds the day TextViews whose Date tag matches a special day and converts their
 * window positions into the overlay's coordinates. It adds an ImageView per match, with a
 * SpecialDateTag stored as the view's tag, and fills the shared imageViews list. loadImages then
 * shows each bitmap from BitmapCache or from a PicParser load and runs an elastic scale-and-slide
 * entrance that fades past days.
 */
package com.cyvofen.main.customview.calendar;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.client.business.util.animation.EasingType;
import com.cyvofen.client.business.util.animation.ElasticInterpolator;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.common.picparser.PicParser;
import com.cyvofen.main.utils.BitmapCache;
import com.cyvofen.online.user_study_api.UserDakaSpecialDay;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

public class SpecialDateView extends FrameLayout {

  /**
   * Filled only by the builder's setupImages. It stays null when no day matches, and loadImages
   * then does nothing.
   */
  private List<ImageView> imageViews;

  /**
   * Constructors are private, so instances come only from SpecialDateViewBuilder.build.
   */
  private SpecialDateView(Context context) {
    super(context);
  }

  private SpecialDateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private SpecialDateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Each view is hidden and placed at its tag's top-left corner before any bitmap arrives. A cache
   * hit shows it at once; a miss waits for the loader callback.
   */
  private void loadImages() {
    if (imageViews != null) {
      for (ImageView iv : imageViews) {
        final SpecialDateTag tag = (SpecialDateTag) iv.getTag();

        // Stays INVISIBLE until animateIn makes it visible, so no empty frame shows while a load
        // is pending.
        iv.setVisibility(View.INVISIBLE);
        iv.setX(tag.position.x);
        iv.setY(tag.position.y);

        Bitmap bitmap = BitmapCache.get(tag.imageUrl);
        if (bitmap != null) {
          showBitmap(iv, bitmap);
        } else {
          PicParser.load(tag.imageUrl).into(bitmap1 -> applyLoadedBitmap(iv, tag, bitmap1), null);
        }
      }
    }
  }

  /**
   * Returns Unit because the load callback is a Kotlin lambda that must yield a value; the bitmap
   * is cached after showing so later loads of the same URL skip the fetch.
   */
  private static Unit applyLoadedBitmap(
      ImageView iv,
      SpecialDateTag tag,
      Bitmap bitmap
  ) {
    showBitmap(iv, bitmap);
    BitmapCache.put(tag.imageUrl, bitmap);
    return Unit.INSTANCE;
  }

  private static void showBitmap(ImageView iv, Bitmap bitmap) {
    iv.setImageBitmap(bitmap);
    SpecialDateTag tag = (SpecialDateTag) iv.getTag();
    animateIn(iv, tag);
  }

  /**
   * The scale shrinks from 1.5x to 1x, with the pivot given as the tag position plus half its
   * size. The slide starts half the tag height lower; for a height of 80 it starts 40 px down.
   * Both run 500 ms with the same elastic ease-out.
   */
  private static void animateIn(View view, SpecialDateTag tag) {
    ScaleAnimation scaleAnimation = new ScaleAnimation(
        1.5f, 1.0f, 1.5f, 1.0f,
        tag.position.x + tag.width / 2,
        tag.position.y + tag.height / 2);
    scaleAnimation.setDuration(500);
    scaleAnimation.setInterpolator(new ElasticInterpolator(EasingType.Type.OUT, 0f, 0.65f));

    TranslateAnimation translateAnimation = new TranslateAnimation(
        0, 0,
        tag.height/2, 0
    );
    translateAnimation.setDuration(500);
    translateAnimation.setInterpolator(new ElasticInterpolator(EasingType.Type.OUT, 0f, 0.65f));

    AnimationSet animationSet = new AnimationSet(false);
    animationSet.addAnimation(scaleAnimation);
    animationSet.addAnimation(translateAnimation);

    Calendar nowCal = Calendar.getInstance(view.getResources().getConfiguration().locale);
    Calendar tagCal = Calendar.getInstance(view.getResources().getConfiguration().locale);
    tagCal.setTimeInMillis(tag.timeMillis);
    // Any tag outside the current month counts as past. Within the month, today is never past and
    // other days are compared by time. For example, if today is the 15th, the 10th fades and the
    // 20th does not.
    boolean isPast = !CalendarUtil.isSameMonth(nowCal, tagCal);
    if (!isPast && !CalendarUtil.isSameDay(nowCal, tagCal)) {
      isPast = tagCal.getTimeInMillis() < nowCal.getTimeInMillis();
    }

    if (isPast) {
      // The fade to 40% runs for 300 ms alongside the 500 ms entrance and leaves the image dimmed.
      ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.4f);
      objectAnimator.setDuration(300);
      objectAnimator.start();
    }

    // Made visible before the animation starts so the first animated frame is drawn.
    view.setVisibility(View.VISIBLE);
    view.startAnimation(animationSet);
  }

  /**
   * Both setters should be called before build. The stored values are read only later, when the
   * posted setup runs.
   */
  public static class SpecialDateViewBuilder {

    private CalendarView calendarView;
    private List<UserDakaSpecialDay> specialDays;

    public SpecialDateViewBuilder setCalendarView(
        @NonNull CalendarView calendarView
    ) {
      this.calendarView = calendarView;
      return this;
    }

    public SpecialDateViewBuilder setSpecialDays(
        @NonNull List<UserDakaSpecialDay> specialDays
    ) {
      this.specialDays = specialDays;
      return this;
    }

    public SpecialDateView build(
        @NonNull Context context,
        @NonNull ViewGroup parent
    ) {
      final SpecialDateView view = new SpecialDateView(context);
      view.setLayoutParams(new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
          )
      );
      parent.addView(view);
      // Deferred to a later message on the parent's UI thread. setupImages reads the parent's
      // measured height and the day views' window locations, which depend on layout.
      parent.post(new Runnable() {
        @Override
        public void run() {
          setupImages(view);
        }
      });
      return view;
    }

    private void setupImages(SpecialDateView view) {
      final List<SpecialDateTag> tags = collectDayTags();
      // Runs before the ImageViews are created, so each tag position is already in the overlay's
      // coordinates when it is used.
      offsetByScreen(tags, view);

      if (tags != null && !tags.isEmpty()) {
        view.imageViews = new ArrayList<>(tags.size());
        for (SpecialDateTag tag : tags) {
          final ImageView iv = new ImageView(view.getContext());
          iv.setLayoutParams(new FrameLayout.LayoutParams(
              tag.width,
              tag.height
          ));
          iv.setTag(tag);
          view.addView(iv);
          view.imageViews.add(iv);
        }
      }

      view.loadImages();
    }

    // Shifts window coordinates into the parent's coordinate space.
    private void offsetByScreen(
        List<SpecialDateTag> tags,
        ViewGroup parent
    ) {
      if (CollectionUtils2.isEmpty(tags)) {
        return;
      }
      // The parent's context must be an Activity, or the cast throws ClassCastException.
      final int offsetPx;
      {
        final DisplayMetrics dm = new DisplayMetrics();
        ((Activity) parent.getContext()).getWindowManager()
            .getDefaultDisplay()
            .getMetrics(dm);
        // For example, a display 1920 px high and a parent measured at 1700 give 220, which is
        // subtracted from every tag's y.
        offsetPx = dm.heightPixels - parent.getMeasuredHeight();
      }
      for (SpecialDateTag tag : tags) {
        tag.position.y -= offsetPx;
      }
    }

    /**
     * Returns null when inputs are missing. It also returns null, discarding all tags collected so
     * far, if any day view lacks a Date tag. Each day view yields at most one tag, because the
     * first matching special day ends the inner loop.
     */
    private List<SpecialDateTag> collectDayTags() {
      if (calendarView == null
          || calendarView.getDayViews() == null
          || specialDays == null || specialDays.isEmpty()) {
        return null;
      }

      // Reused for every getLocationInWindow call to avoid allocating an array per day.
      int[] windowLoc = new int[2];
      final List<SpecialDateTag> tags = new ArrayList<>();
      for (TextView tv : calendarView.getDayViews()) {
        final Object dayObj = tv.getTag();
        if (dayObj == null || !(dayObj instanceof Date)) {
          return null;
        }
        Date dayDate = (Date) dayObj;

        for (UserDakaSpecialDay specialDay : specialDays) {
          Calendar cal = Calendar.getInstance(
              calendarView.getResources().getConfiguration().locale);
          long timeMillis = TimeUtil.convert2Time(specialDay.date);
          cal.setTimeInMillis(timeMillis);

          Calendar dayCal = Calendar.getInstance(calendarView.getResources().getConfiguration().locale);
          dayCal.setTime(dayDate);
          if (!CalendarUtil.isSameDay(dayCal, cal)) {
            continue;
          }
          tv.getLocationInWindow(windowLoc);
          final Point loc = new Point();
          loc.x = windowLoc[0] + calendarView.getDayWidth() / 2;
          // The tag is centred on the cell centre and is 8/5 of the cell size. For example, a
          // 50x60 cell at window (100,200) has its centre at (125,230), giving an 80x96 tag at
          // (85,182).
          loc.y = windowLoc[1] + calendarView.getDayHeight() / 2;

          SpecialDateTag tag = new SpecialDateTag();
          tag.timeMillis = timeMillis;
          tag.width = calendarView.getDayWidth() * 8 / 5;
          tag.height = calendarView.getDayHeight() * 8 / 5;
          tag.position = new Point();
          tag.position.x = loc.x - tag.width / 2;
          tag.position.y = loc.y - tag.height / 2;
          tag.imageUrl = specialDay.img_url;
          tags.add(tag);
          break;
        }
      }
      return tags;
    }
  }

  /**
   * Holds the ImageView weakly so a pending load does not keep the view alive. If the view has
   * been collected, the bitmap is dropped without being cached.
   */
  private static class BitmapLoadTarget implements Target {

    final WeakReference<ImageView> imageRef;
    final String imageUrl;

    BitmapLoadTarget(ImageView iv, String url) {
      this.imageRef = new WeakReference<>(iv);
      this.imageUrl = url;
    }

    @Override
    public void onBitmapLoaded(
        Bitmap bitmap,
        Picasso.LoadedFrom from
    ) {
      ImageView iv = imageRef.get();
      if (iv == null) {
        return;
      }

      showBitmap(iv, bitmap);
      BitmapCache.put(imageUrl, bitmap);
    }

    @Override
    public void onBitmapFailed(
        Exception e,
        Drawable errorDrawable
    ) {
      // Failures are only logged, and the image view stays INVISIBLE.
      Logger2.error("ContentLoadTarget", "", e);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
  }

  /**
   * position is the image's top-left corner in overlay coordinates, and width and height are in
   * pixels. timeMillis is the special day's time, used by animateIn to decide whether to fade.
   */
  private static class SpecialDateTag {

    private String imageUrl;
    private Point position;
    private int height;
    private int width;
    private long timeMillis;
  }
}
