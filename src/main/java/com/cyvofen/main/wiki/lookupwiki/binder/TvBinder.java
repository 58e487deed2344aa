/*
 * Binds a MediaEntry to a video row: the record goes onto the data binding, and the video view
 * gets fullscreen enabled, its URI and, on the first bind of that view only, a snapshot. The
 * holder keeps the bound entry so the attach and detach hooks can work with it. Attaching a row
 * hands its entry and binding to the MediaController from the constructor, and detaching calls the
 * controller's stop. bind therefore must run before the row is attached.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.business.media.MediaUriUtils;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.main.wiki.lookupwiki.contract.VideoContract.VideoCallback;
import com.cyvofen.main.wiki.lookupwiki.data.MediaEntry;
import com.cyvofen.main.wiki.lookupwiki.support.MediaController;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiVideoItemBinding;

import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;

public class TvBinder extends ItemViewBinder<MediaEntry, TvBinder.TvViewHolder> {
    class TvCallback implements VideoCallback {
        private MediaEntry data;

        @Override
        public void onToggle(boolean playing) {

        }

        @Override
        public void onFullscreen() {

        }

        @Override
        public void stop() {

        }

        @Override
        public void release() {

        }
    }


    class TvViewHolder extends RecyclerView.ViewHolder {
        TvCallback callback;
        /**
         * Latest bound entry, read by attachHolder when the row appears on screen.
         */
        MediaEntry data;

        WikiVideoItemBinding binding;

        public TvViewHolder(WikiVideoItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        void bind(MediaEntry media) {
            // Stored before the null checks, so even a failing bind updates what attachHolder
            // later passes to the controller.
            this.data = media;

            if (callback == null) {
                callback = new TvCallback();
            }
            callback.data = media;

            final WordMediaRecord record = media.media;
            // On a null record the bind logs and returns, so the views keep whatever a previous
            // bind set.
            if (record == null || binding == null) {
                Logger2.error("WordTvBinder",
                        String.format(Locale.CHINA,
                                "bind tv failed for null data or null binding. data => %s; binding => %s",  record, binding));

                return;
            }

            binding.setMedia(record);

            binding.video.setFullscreenEnabled(true);

            binding.video.setVideoURI(MediaUriUtils.toUri(record.getTvpath()));

            // The tag marks a video view whose snapshot has been decided, so the branch below runs
            // only on the first bind of each view; later binds of the recycled view skip it.
            if (binding.video.getTag() == null) {
                // 网络类型为 0 时设置视频封面，否则暂不设置封面
                if (NetworkUtil.getNetworkType(binding.video.getContext()) == 0) {
                    binding.video.setSnapshot(MediaUriUtils.toUri(record.getTvSnapshotPath()));
                } else {
                    binding.video.setSnapshot(null);
                }

                binding.video.setTag(new Object());
            }
        }
    }

    @Override
    @NonNull
    protected TvViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    /**
     * Controller that is given the on-screen video row and stopped when a row leaves the window.
     */
    private MediaController listener;

    public TvBinder(MediaController listener) {
        this.listener = listener;
    }

    @NonNull
    protected TvViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiVideoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_tv, parent, false);

        return new TvViewHolder(binding);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull TvViewHolder holder) {
        attachHolder(holder);
    }

    protected void attachHolder(@NonNull TvViewHolder holder) {
        // The super call runs first, then the controller takes this row's entry and binding.
        super.onViewAttachedToWindow(holder);

        // The video row on screen is the one the controller plays and takes fullscreen.
        listener.bind(holder.data, holder.binding);
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull TvViewHolder holder) {
        detachHolder(holder);
    }

    protected void detachHolder(@NonNull TvViewHolder holder) {
        // The super call runs before the controller is stopped.
        super.onViewDetachedFromWindow(holder);

        // A video row scrolled off screen stops playing.
        listener.stop();
    }

    @Override
    protected void onBindViewHolder(@NonNull TvViewHolder holder, @NonNull MediaEntry item) {
        bindTv(holder, item);
    }

    protected void bindTv(@NonNull TvViewHolder holder, @NonNull MediaEntry item) {
        holder.bind(item);
    }
}
