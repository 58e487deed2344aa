/*
 * Keeps the lock and add-post switches in step with the stored preferences and with each other.
 * loadState copies the stored values into the LiveData, then registers forever-observers. Each
 * observer writes a change back only when it differs from the stored value, so the initial values
 * are not saved again. The two observers keep one rule: add-post is on only while the lock is on.
 */
package com.cyvofen.main.activity.setting.post;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyvofen.client.framework.log.Logger2;

public class PostSettingViewModel extends AndroidViewModel {
    public static final String TAG = "PostSettingViewModel";

    public MutableLiveData<Boolean> lockState = new MutableLiveData<>();

    public MutableLiveData<Boolean> addPostState = new MutableLiveData<>();

    private PostSettingRepository repository = new PostSettingRepository();
    public PostSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadState() {
        lockState.setValue(repository.isLocked());

        addPostState.setValue(repository.isAddPostEnabled());
        observeChanges();
    }

    public void observeChanges() {
        // Example: the lock is switched off while add-post is stored on. addPostState becomes
        // false, and its observer saves add-post off, leaving the lock alone because it is still
        // stored on. Then this observer stores the lock off and stops the daemon.
        lockState.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean lock) {
                if (lock == null) {
                    return;
                }

                boolean addPost = repository.isAddPostEnabled();
                if (!lock && addPost) {
                    // adding posts needs the lock: turn it off together with the lock
                    addPostState.setValue(false);
                }

                Logger2.log(TAG, "lockChange [lock, addPost] [%b,%b]", lock, addPost);
                if (repository.isLocked() != lock) {
                    repository.setLocked(getApplication(), lock);
                }
            }
        });

        // Example: add-post is switched on while the lock is stored off. lockState is set to true,
        // and its observer saves the lock on and starts the lock service. Only then does this
        // observer save add-post on.
        addPostState.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean addPost) {
                if (addPost == null) {
                    return;
                }

                boolean lock = repository.isLocked();
                if (addPost && !lock) {
                    // adding posts needs the lock: turn the lock on as well
                    lockState.setValue(addPost);
                }

                Logger2.log(TAG, "postChange [lock, addPost] [%b,%b]", lock, addPost);
                if (repository.isAddPostEnabled() != addPost) {
                    repository.setAddPostEnabled(getApplication(), addPost);
                }
            }
        });
    }
}
