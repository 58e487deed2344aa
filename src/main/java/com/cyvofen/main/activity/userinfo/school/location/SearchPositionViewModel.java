/*
 * Loads all positions from UserInfoRepository, then filters that list in memory each time the
 * keyword changes, and publishes the matches through positions and hasResults. Loading state runs
 * through the shared LoadingViewModel: showLoading before the request, showContent when data
 * arrives, showError on failure, and a retry event loads again. Picking a location saves it
 * through the repository. Success fires saveClick, which closes the screen, and posts a success
 * toast, while failure posts the error text as a toast.
 */
package com.cyvofen.main.activity.userinfo.school.location;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvofen.client.business.util.ClickProtectedEvent;
import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.view.loadingview.LoadingViewModel;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.activity.userinfo.data.PositionItem;
import com.cyvofen.main.activity.userinfo.data.UserInfoRepository;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;


public class SearchPositionViewModel extends AndroidViewModel
{
    public static final String TAG = "SearchPositionViewModel";

    public LoadingViewModel loading;

    private UserInfoRepository repository;

    public MutableLiveData<String> keyword = new MutableLiveData<>();

    public SingleLiveEvent<List<PositionItem>> positions = new SingleLiveEvent<>();

    // all loaded locations.
    private List<PositionItem> allLocations;

    public ClickProtectedEvent<Void> saveClick = new ClickProtectedEvent<>();

    public MutableLiveData<Boolean> hasResults = new MutableLiveData<>();

    public SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();

    public SearchPositionViewModel(@NonNull Application application, LoadingViewModel loading) {
        super(application);
        this.loading = loading;
        initObservers();
    }

    private void initObservers()
    {
        repository = new UserInfoRepository();

        // observeForever runs filter on every keyword change without a lifecycle owner, including
        // the null set by clearKeyword.
        keyword.observeForever(this::filter);

        loading.retryEvent.observeForever(this::onRetryEvent);
    }

    private void filter(String s)
    {
        if (s != null) {
            // Outer spaces are dropped, so "  Park " matches the same items as "Park". Matching is
            // a case-sensitive substring test on name or displayName.
            s = s.trim();
        }

        // A null or blank keyword, or a list that is still null or empty because no load has
        // delivered yet, publishes an empty list and sets hasResults to false instead of showing
        // everything.
        if (TextUtils.isEmpty(s) || CollectionUtils2.isEmpty(allLocations)) {
            hasResults.setValue(false);
            positions.setValue(new ArrayList<>());
            return;
        }

        final String filterTerm = s;

        List<PositionItem> filtered = new ArrayList<>();
        for (PositionItem item : allLocations) {
            if (item.name.contains(filterTerm) || item.displayName.contains(filterTerm)) {
                filtered.add(item);
            }
        }

        hasResults.setValue(!filtered.isEmpty());
        positions.setValue(filtered);
    }

    private void onRetryEvent(Void v)
    {
        loadLocations();
    }

    public void refresh()
    {
        loadLocations();
    }

    private void loadLocations()
    {
        loading.showLoading();
        // Each call subscribes again, and onNext replaces the stored list with the one delivered.
        repository.loadPositions()
                .subscribe(new Subscriber<List<PositionItem>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {
                        Logger2.error(TAG, "", throwable);
                        loading.showError(throwable);
                    }

                    @Override
                    public void onNext(List<PositionItem> items) {
                        onLoaded(items);
                    }
                });
    }

    /**
     * Stores the list used by later filter calls and switches the loading view to content.
     */
    private void onLoaded(List<PositionItem> allLocations)
    {
        this.allLocations = allLocations;
        loading.showContent();
    }

    public void selectLocation(PositionItem item)
    {
        // send the selected location.
        repository.savePosition(getApplication(), item)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String province) {
                        onSaved(province);
                    }

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {
                        toastMessage.setValue(ToastUtil.getErrorMessage(throwable));
                        Logger2.error(TAG, "", throwable);
                    }
                });
    }

    /**
     * The fragment observes saveClick and finishes its activity; the success toast is posted after
     * that event.
     */
    private void onSaved(String selected)
    {
        // exit activity.
        saveClick.call();
        toastMessage.setValue(getApplication().getString(R.string.userinfo_edit_success));
    }

    public void clearKeyword()
    {
        // Setting null runs filter, which publishes an empty list and sets hasResults to false.
        keyword.setValue(null);
    }
}
