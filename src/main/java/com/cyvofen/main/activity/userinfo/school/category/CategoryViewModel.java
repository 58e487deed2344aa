/*
 * Drives a drill-down picker for a school, starting from five school types. Picking a type and
 * then category names extends a route held in CategoryRoute, and each step loads the next list for
 * that route from UserInfoRepository. Before each step the shown list is pushed on backStack, so
 * goBack can restore it and rebuild the title from the shortened route. A non-empty searchQuery
 * loads results for the current route filtered by the query. addSchool saves a chosen school, and
 * reportSchool sends an unmatched query. Loading, empty and error states go through the shared
 * LoadingViewModel, whose retry reloads the current route.
 */
package com.cyvofen.main.activity.userinfo.school.category;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.client.business.util.SingleLiveEvent;
import com.cyvofen.client.business.view.loadingview.LoadingViewModel;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.activity.userinfo.data.SchoolItem;
import com.cyvofen.main.activity.userinfo.data.UserInfoRepository;
import com.cyvofen.main.activity.userinfo.school.SchoolTypeLabels;
import com.google.gson.Gson;
import com.veldetro.andriod.care.R;

import java.util.Arrays;
import java.util.List;
import java.util.Stack;
import rx.Subscriber;
import rx.Subscription;


public class CategoryViewModel extends AndroidViewModel {
    public static final String TAG = "CategoryViewModel";

    // Observables
    public MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public SingleLiveEvent<String> title = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> canGoBack = new MutableLiveData<>();
    /**
     * Raw type because it holds Integers (school types), Strings (category names) or SchoolItems,
     * which the adapter uses to choose row kinds.
     */
    public MutableLiveData<List> listItems = new MutableLiveData<>();
    public SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> showLoading = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> showHeader = new MutableLiveData<>();

    public SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();


    private UserInfoRepository repository;
    /**
     * Current path from the school type down to deeper levels; every title and load is built from
     * it.
     */
    private CategoryRoute selection = new CategoryRoute();

    /**
     * Lists shown before each forward step, newest on top; goBack and clearing a search take lists
     * from here.
     */
    private Stack<List> backStack = new Stack<>();

    /**
     * Kept so that a newer load, goBack or a cleared search can cancel a load that is still
     * running.
     */
    private Subscription loadSubscription;
    /**
     * Guards addSchool: a second save is ignored while one is still in flight.
     */
    private Subscription submitSubscription;

    public LoadingViewModel loading;

    public CategoryViewModel(@NonNull Application application, LoadingViewModel loading) {
        super(application);
        this.loading = loading;
        initialize();
    }

    private void initialize() {
        repository = new UserInfoRepository();

        // Starts with the five type codes, college first; the adapter renders Integer entries as
        // type rows.
        listItems.setValue(Arrays.asList(SchoolTypeLabels.TYPE_COLLEGE,
                SchoolTypeLabels.TYPE_HIGH,
                SchoolTypeLabels.TYPE_HIGH_VOCATIONAL,
                SchoolTypeLabels.TYPE_MIDDLE,
                SchoolTypeLabels.TYPE_PRIMARY));

        title.setValue(selection.buildTitle(getApplication()));

        showHeader.setValue(false);

        // Observed from construction onward, so every change to the query, including the null set
        // by goBack and clearSearch, runs onQueryChanged.
        searchQuery.observeForever(this::onQueryChanged);
        // Retrying from the error view reloads the list for the current route.
        loading.retryEvent.observeForever(this::onReload);
        loading.showContent();
    }

    private void onReload(Void v) {
        loadCategories();
    }

    public void goBack() {

        // At the root list there is nothing to return to.
        if (backStack.isEmpty())
            return;

        // Cancels a running load so its result cannot overwrite the restored list.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }

        showLoading.setValue(false);
        loading.showContent();
        showHeader.setValue(false);
        // The observer runs immediately on this call, so onQueryChanged sees the stack before the
        // pops below.
        searchQuery.setValue(null);

        // The route is popped together with the stack so that the title and later loads match the
        // restored list.
        selection.popRoute();
        listItems.setValue(backStack.pop());

        title.setValue(selection.buildTitle(getApplication()));

        canGoBack.setValue(!backStack.isEmpty());
    }

    public void selectSchoolType(int schoolType) {

        // Ignores taps while a load runs, so the route cannot move ahead of the list on screen.
        if (loading.isLoading())
            return;

        // When pushRoot returns false, the stack is logged and nothing else changes.
        if (!selection.pushRoot(schoolType)) {
            Logger2.error(TAG, "%s", new Gson().toJson(backStack));
            return;
        }

        title.setValue(selection.buildTitle(getApplication()));
        // Saves the shown list before clearing it so goBack can restore it; listItems stays null
        // until the load answers.
        pushCurrentList();
        listItems.setValue(null);
        loadCategories();
        canGoBack.setValue(!backStack.isEmpty());

    }

    public void searchSchools(String searchText) {

        if (loading.isLoading())
            return;

        // Same steps as selectSchoolType, except that the category name becomes the next route
        // level through pushNext.
        if (!selection.pushNext(searchText)) {
            Logger2.error(TAG, "%s", new Gson().toJson(backStack));
            return;
        }

        title.setValue(selection.buildTitle(getApplication()));
        pushCurrentList();
        listItems.setValue(null);
        loadCategories();
        canGoBack.setValue(!backStack.isEmpty());
    }

    public void addSchool(SchoolItem school) {
        // A save still in flight blocks new ones.
        if (submitSubscription != null && !submitSubscription.isUnsubscribed())
            return;

        submitSubscription = repository.updateSchool(getApplication(), school)
            .subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    toastEvent.setValue(ToastUtil.getErrorMessage(e));
                    Logger2.error(TAG, "", e);
                }

                @Override
                public void onNext(Object o) {
                    // The value is cast to Integer but not used; any emission shows the success
                    // toast and fires reloadEvent.
                    handleAdded((Integer)o);
                }

                public void handleAdded(Integer position) {
                    toastEvent.setValue(getApplication().getString(R.string.userinfo_edit_success));
                    reloadEvent.call();
                }
            });
    }

    public void reportSchool(String schoolName) {

        // A null or empty name, such as an empty footer query, sends nothing.
        if (TextUtils.isEmpty(schoolName))
            return;

        repository.reportSchool(schoolName)
            .subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger2.error(TAG, "", e);
                    toastEvent.setValue(ToastUtil.getErrorMessage(e, R.string.userinfo_report_failed));
                }

                @Override
                public void onNext(Object o) {
                    handleReported((Boolean)o);
                }

                public void handleReported(Boolean result) {
                    toastEvent.setValue(getApplication().getString(R.string.userinfo_report_success));
                }
            });
    }

    public void clearSearch() {
        searchQuery.setValue(null);
    }

    private void onQueryChanged(String s) {

        // Trimming makes a query of only spaces count as empty.
        String q = s != null ? s.trim() : s;
        if (TextUtils.isEmpty(q)) { // back to category page
            // The saved list is restored only when the list on top of the stack holds schools;
            // otherwise the current list stays.
            if (isShowingSchools()) {
                listItems.setValue(backStack.pop());
                loading.showContent();
                if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
                    loadSubscription.unsubscribe();
                }
                Logger2.info(TAG, "change to category school list");
            }
        } else {
            // A copy is pushed only when the top of the stack does not already hold schools, so
            // further keystrokes in a search started from a school list add no more copies.
            if (!isShowingSchools()) {
                pushCurrentList();
            }
            listItems.setValue(null);
            loadCategories();
        }
    }

    private void loadCategories() {

        // The query, if any, is sent with the route, so the same call serves both browsing and
        // search.
        int schoolType = selection.getLevelOneId();
        String level2 = selection.getLevelTwo();
        String level3 = selection.getLevelThree();
        String level4 = selection.getLevelFour();

        // No school type is chosen yet, so loading is skipped.
        if (SchoolTypeLabels.TYPE_UNKNOWN == schoolType) {
            Logger2.error(TAG, "");
            return;
        }

        loading.showLoading();

        // Only the newest load may deliver its result; any earlier one is cancelled first.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }

        loadSubscription = repository.loadSchools(schoolType, level2, level3, level4, searchQuery.getValue())
            .subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger2.error(TAG, "", e);
                    loading.showError(e);
                }

                @Override
                public void onNext(Object o) {
                    handleCategories((List)o);
                }

                public void handleCategories(List list) {

                    // The header is turned on only when a school list arrives while the top of the
                    // stack does not hold schools; nothing here turns it off.
                    if (!CollectionUtils2.isEmpty(list) && list.get(0) instanceof SchoolItem) {
                        if (!isShowingSchools()) {
                            showHeader.setValue(true);
                        }
                    }

                    listItems.setValue(list);

                    // The empty state appears only when the top of the stack does not hold
                    // schools. Example: an empty answer after drilling down from categories shows
                    // empty_school.
                    if (!isShowingSchools() && CollectionUtils2.isEmpty(listItems.getValue())) {
                        loading.showEmpty(R.string.empty_school);
                    } else {
                        loading.showContent();
                    }
                }
            });
    }

    /**
     * Looks at the most recently saved list rather than the one on screen; an empty stack or an
     * empty top list gives false.
     */
    private boolean isShowingSchools() {

        if (!CollectionUtils2.isEmpty(backStack)) {
            List l = backStack.peek();
            if (!CollectionUtils2.isEmpty(l) && l.get(0) instanceof SchoolItem)
                return true;
        }

        return false;
    }

    private void pushCurrentList() {
        // A null list, as during a load, is not pushed, so the stack never holds null.
        if (listItems.getValue() != null)
            backStack.push(listItems.getValue());
    }

}
