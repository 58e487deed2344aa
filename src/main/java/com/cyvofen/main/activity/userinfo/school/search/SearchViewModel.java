/*
 * Holds the search screen's state and actions. Any change to keyword runs a search, and the
 * repository's results are put into schools. submitReport reports the current keyword, and
 * editSchool saves a chosen school. A successful save fires finishEvent followed by a success
 * message. Failures either become messageEvent strings for a toast or are only logged.
 */
package com.cyvofen.main.activity.userinfo.school.search;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.activity.userinfo.data.SchoolItem;
import com.cyvofen.main.activity.userinfo.data.UserInfoRepository;
import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;
import rx.Subscription;


public class SearchViewModel extends AndroidViewModel {

    public static final String TAG = "SearchViewModel";

    /**
     * Every value set here, from any source, runs search through the observer added in init.
     */
    public MutableLiveData<String> keyword = new MutableLiveData<>();

    public SingleLiveEvent<List<SchoolItem>> schools = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();

    private UserInfoRepository repository;

    /**
     * Only the latest search is kept, so search can cancel the previous one before starting
     * another.
     */
    private Subscription searchSubscription;

    public SearchViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    private void init() {
        repository = new UserInfoRepository();

        SearchViewModel model = this;
        // observeForever has no lifecycle owner, so searches run whether or not any view is
        // active.
        keyword.observeForever(s -> model.search(s));
    }

    private void search(String s) {
        // Unsubscribing stops a slower, older search from delivering results after a newer one has
        // started.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // The emptiness check uses the untrimmed value. For example, "  " is not empty, so it is
        // searched as "" after trim.
        if (TextUtils.isEmpty(s)) {
            schools.setValue(new ArrayList<>());
        } else {
            searchSubscription = repository.searchSchools(s.trim())
                    .subscribe(new Subscriber<UserInfoRepository.SearchResult<SchoolItem>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged, so the list keeps whatever value it had
                            // before.
                            Logger2.error(TAG, "", e);
                        }

                        @Override
                        public void onNext(UserInfoRepository.SearchResult<SchoolItem> searchResult) {
                            schools.setValue(searchResult.items); //在这里会重置MutableLiveData
                        }
                    });
        }
    }

    public void clearKeyword() {
        // postValue sets the value on the main thread later, and the observer then runs
        // search(null), which clears the results.
        keyword.postValue(null);
    }

    public void submitReport() {
        // Nothing is reported for an empty keyword. Otherwise the raw, untrimmed keyword is sent.
        if (TextUtils.isEmpty(keyword.getValue())) {
            return;
        }

        repository.reportSchool(keyword.getValue()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is turned into a message by ToastUtil.getErrorMessage, given the
                // report-failed string resource.
                messageEvent.setValue(ToastUtil.getErrorMessage(e, R.string.userinfo_report_failed));
            }

            @Override
            public void onNext(Boolean b) {
                onReportSuccess(b);
            }
        });
    }

    /**
     * The emitted Boolean is not checked, so any emitted value shows the success message.
     */
    private void onReportSuccess(Boolean b) {
        messageEvent.setValue(getApplication().getString(R.string.userinfo_report_success));
    }

    public void editSchool(SchoolItem item) {
        if (item == null) {
            return;
        }

        repository.updateSchool(getApplication(), item)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        messageEvent.setValue(ToastUtil.getErrorMessage(e));
                        Logger2.error(TAG, "", e);
                    }

                    @Override
                    public void onNext(Integer rval) {
                        onEditSuccess(rval);
                    }
                });
    }

    private void onEditSuccess(Integer rval) {
        // finishEvent comes first, so the fragment closes its activity and opens
        // EditSchoolActivity, and then the success message is posted.
        finishEvent.call();
        messageEvent.setValue(getApplication().getString(R.string.userinfo_edit_success));
    }
}
