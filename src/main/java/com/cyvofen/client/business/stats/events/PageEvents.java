/*
 * Names of page-level analytics events as string constants, grouped by screen or feature;
 * interface fields are implicitly public static final, so callers read them as PageEvents.x.
 */
package com.cyvofen.client.business.stats.events;

public interface PageEvents {
    // conversion (活动转化)
    String beginGeneralReview = "begin-general-review";
    String finishGeneralReview = "finish-general-review";

    // schedule normal
    String beginNormalPlan = "begin-normal-plan";
    String finishNormalPlan = "finish-normal-plan";

    // schedule selecteddayplan
    String morePlan = "more-plan";
    String morePlanConfirm = "more-plan-confirm";

    // search
    String searchWordClick = "search-word-click";

    // page campaign
    String calendarClick = "calendar-click";
    String physicalBookClick = "physical-book-click";
    String ireadingClick = "ireading-click";
    String tvClick = "tv-click";
    String radioClick = "radio-click";

    // page navigation
    String profileClick = "profile-click";
    String friendClick = "friend-click";

    // Audio播放打点
    String examAudioClick = "exam-audio-click";

    // notify
    String notifyPopup = "notify-popup";

    // final exam
    String finalExamPopup = "final-exam-popup";

    /**
     * Events for entering the main view and for returning from the finish-plan screen, with or
     * without its share step.
     */
    String enterMainView = "enter-main-view";
    String returnOnFinishPlanShare = "return-on-finish-plan-share";
    String returnOnFinishPlan = "return-on-finish-plan";

    String newTopicDone = "new-topic-done";

    String clickHomeInStudy = "click-home-in-study";

    String detentionClickYes = "detention-click-yes";
    String detentionClickNo = "detention-click-no";

    String selectPlan = "select-plan";

    String finishPlanShare = "finish-plan-share";


    /**
     * The daka constants record, in turn, opening and closing it, each choice among poster,
     * calendar, sentence and photo, and each share target.
     */
    String clickDaka = "click-daka";

    String closeDaka = "close-daka";

    String dakaChoosePoster = "daka-choose-poster";

    String dakaChooseCalendar = "daka-choose-calendar";

    String dakaChooseSentence = "daka-choose-sentence";

    String dakaChoosePhoto = "daka-choose-photo";

    String dakaToWx = "daka-to-wx";

    String dakaToCircle = "daka-to-circle";

    String dakaToQq = "daka-to-qq";

    String dakaToSpace = "daka-to-space";

    String dakaToWb = "daka-to-wb";

    String dakaToPic = "daka-to-pic";

    /**
     * Four tab-click events, one for each of the review, mall, explore and mine tabs.
     */
    String reviewTabClick = "review-tab-click";

    String mallTabClick = "mall-tab-click";

    String exploreTabClick = "explore-tab-click";

    String mineTabClick = "mine-tab-click";

    // 普通复习报告的打点
    String generalReviewReport = "general-review-report";
}
