/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap those
 * layouts, acting as a DataBinderMapper for the data binding library. A lookup runs in two steps.
 * First, layoutIdMap turns an R.layout id into a small local constant. Then getDataBinder switches
 * on that constant, checks the root view's tag string and constructs the matching binding.
 * getLayoutId goes the other way, from tag string to R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric binding-variable id into its name through InnerBrLookup. Ids
 * this mapper does not know give null or 0, and collectDependencies lists further mappers.
 */
package com.veldetro.andriod.care;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.databinding.ActionBarBasicBindingImpl;
import com.veldetro.andriod.care.databinding.ActivityAccountLoginBinding;
import com.veldetro.andriod.care.databinding.ActivityAllScheduleBinding2;
import com.veldetro.andriod.care.databinding.ActivityAudioCenterBinding;
import com.veldetro.andriod.care.databinding.ActivityDakaPageBinding;
import com.veldetro.andriod.care.databinding.ActivityEverydayNoticeSettingBinding;
import com.veldetro.andriod.care.databinding.ActivityExamAudioPlayBinding;
import com.veldetro.andriod.care.databinding.ActivityForceAuthBinding;
import com.veldetro.andriod.care.databinding.ActivityForcebindBindingImpl;
import com.veldetro.andriod.care.databinding.ActivityForgetPasswordPageBinding2;
import com.veldetro.andriod.care.databinding.ActivityFriendsBinding2;
import com.veldetro.andriod.care.databinding.ActivityIntroductionPageBindingImpl;
import com.veldetro.andriod.care.databinding.ActivityLookupWordBindingImpl;
import com.veldetro.andriod.care.databinding.ActivityMainTabBindingImpl;
import com.veldetro.andriod.care.databinding.ActivityPhoneBindBinding;
import com.veldetro.andriod.care.databinding.ActivityPhraseTrainingGroupPortraitBinding;
import com.veldetro.andriod.care.databinding.ActivityReadingPlanPlayBinding;
import com.veldetro.andriod.care.databinding.ActivityRegisterBinding2;
import com.veldetro.andriod.care.databinding.ActivityScanLoginConfirmBindingImpl;
import com.veldetro.andriod.care.databinding.ActivityScheduleManagementNewBindingImpl;
import com.veldetro.andriod.care.databinding.ActivitySettingsV2Binding;
import com.veldetro.andriod.care.databinding.ActivityShowoffBinding;
import com.veldetro.andriod.care.databinding.ActivityUserEditBinding;
import com.veldetro.andriod.care.databinding.ActivityWordErrorFeedbackBinding;
import com.veldetro.andriod.care.databinding.CalendarContentBindingImpl;
import com.veldetro.andriod.care.databinding.CaptureBinding2;
import com.veldetro.andriod.care.databinding.CardShareBinding;
import com.veldetro.andriod.care.databinding.CelebrateDialogBindingImpl;
import com.veldetro.andriod.care.databinding.ClickableItemBindingImpl;
import com.veldetro.andriod.care.databinding.DakaCalendarBinding;
import com.veldetro.andriod.care.databinding.DakaCalendarBindingImpl;
import com.veldetro.andriod.care.databinding.DakaStatusBindingImpl;
import com.veldetro.andriod.care.databinding.DiscoveryBindingImpl;
import com.veldetro.andriod.care.databinding.EvaluationReadingBindingImpl;
import com.veldetro.andriod.care.databinding.FragmentAboutUsV2BindingImpl;
import com.veldetro.andriod.care.databinding.FragmentBaseMainBindingImpl;
import com.veldetro.andriod.care.databinding.FragmentEditSchoolBinding;
import com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBindingImpl;
import com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBindingImpl;
import com.veldetro.andriod.care.databinding.FragmentImageDakaBinding2;
import com.veldetro.andriod.care.databinding.FragmentImagePhotoDakaBinding;
import com.veldetro.andriod.care.databinding.FragmentLookupWikiListBinding;
import com.veldetro.andriod.care.databinding.FragmentMyEvaluationBinding2;
import com.veldetro.andriod.care.databinding.FragmentMytabBindingImpl;
import com.veldetro.andriod.care.databinding.FragmentMycollectionBindingImpl;
import com.veldetro.andriod.care.databinding.FragmentNewYearCoinBinding2;
import com.veldetro.andriod.care.databinding.FragmentPickUpSchoolBinding;
import com.veldetro.andriod.care.databinding.FragmentPostSettingBinding;
import com.veldetro.andriod.care.databinding.FragmentReminderSettingBinding;
import com.veldetro.andriod.care.databinding.FragmentReviewBindingImpl;
import com.veldetro.andriod.care.databinding.FragmentScheduleManagementBookBindingImpl;
import com.veldetro.andriod.care.databinding.FragmentScheduleManagementPlanSingleBinding;
import com.veldetro.andriod.care.databinding.FragmentSearchMajorBinding;
import com.veldetro.andriod.care.databinding.FragmentSearchSchoolBinding2;
import com.veldetro.andriod.care.databinding.FragmentSearchSchoolBindingImpl;
import com.veldetro.andriod.care.databinding.FragmentSettingDakaModeSettingBindingImpl;
import com.veldetro.andriod.care.databinding.FragmentSettingExtraProblemSettingBinding;
import com.veldetro.andriod.care.databinding.FragmentSettingStudySettingBinding;
import com.veldetro.andriod.care.databinding.FragmentUsercenterAccountbindBinding2;
import com.veldetro.andriod.care.databinding.FragmentUsercenterEditPhoneBindingImpl;
import com.veldetro.andriod.care.databinding.FragmentUsercenterEditPhonev2BindingImpl;
import com.veldetro.andriod.care.databinding.FragmentUserinfoEditEducationBinding;
import com.veldetro.andriod.care.databinding.ImageDakaContentWordsBindingImpl;
import com.veldetro.andriod.care.databinding.ImageDakaEditBindingImpl;
import com.veldetro.andriod.care.databinding.ImageDakaLoadingLayoutBindingImpl;
import com.veldetro.andriod.care.databinding.ImageDakaUserHintDialogBindingImpl;
import com.veldetro.andriod.care.databinding.ItemDiscoveryWidgetBindingImpl;
import com.veldetro.andriod.care.databinding.LearningCalendarHeadBinding;
import com.veldetro.andriod.care.databinding.LearningCalendarviewWordItemBindingImpl;
import com.veldetro.andriod.care.databinding.LookupWikiBinding;
import com.veldetro.andriod.care.databinding.LookupWikiDialogBindingImpl;
import com.veldetro.andriod.care.databinding.LookupWikiErrorMsgBindingImpl;
import com.veldetro.andriod.care.databinding.LookupWikiItem3rdEnmeanBindingImpl;
import com.veldetro.andriod.care.databinding.LookupWikiItemButtonBindingImpl;
import com.veldetro.andriod.care.databinding.LookupWikiItemNewBasicwordMeanItemBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemNewDeformBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemNewDetailBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemNewEnmeanTypeBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemNewMeanBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemNewPhraseBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemNewPhraseElementBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemNewPictogramBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemNewSentenceBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemPhraseBindingImpl;
import com.veldetro.andriod.care.databinding.LookupWikiItemPictogramBindingImpl;
import com.veldetro.andriod.care.databinding.LookupWikiItemWordTopicBinding;
import com.veldetro.andriod.care.databinding.LookupWikiWordDeformElementTitleBindingImpl;
import com.veldetro.andriod.care.databinding.MaintabButtonAreaBindingImpl;
import com.veldetro.andriod.care.databinding.MytabSettingAccountItemBindingImpl;
import com.veldetro.andriod.care.databinding.MytabSettingSwitchItemBinding;
import com.veldetro.andriod.care.databinding.NewBookPickupBindingImpl;
import com.veldetro.andriod.care.databinding.NewBooksScheduleBindingImpl;
import com.veldetro.andriod.care.databinding.PickPhotoDialogBindingImpl;
import com.veldetro.andriod.care.databinding.PlanWordsLearnBindingImpl;
import com.veldetro.andriod.care.databinding.PopPointWindowLayoutBinding2;
import com.veldetro.andriod.care.databinding.PosterContentBindingImpl;
import com.veldetro.andriod.care.databinding.SchedulePlanSingleBindingImpl;
import com.veldetro.andriod.care.databinding.ScheduleBookItemBindingImpl;
import com.veldetro.andriod.care.databinding.ScheduleBookItemPlusBindingImpl;
import com.veldetro.andriod.care.databinding.ScheduleCategoryDividerBindingImpl;
import com.veldetro.andriod.care.databinding.ScheduleCategoryItemBindingImpl;
import com.veldetro.andriod.care.databinding.SchoolCategoryBindingImpl;
import com.veldetro.andriod.care.databinding.ShowOffDragViewCardBindingImpl;
import com.veldetro.andriod.care.databinding.ShowoffDragViewBinding;
import com.veldetro.andriod.care.databinding.SingleSettingFragmentBindingImpl;
import com.veldetro.andriod.care.databinding.UserInfoEducationBinding;
import com.veldetro.andriod.care.databinding.UserinfoEditSexBindingImpl;
import com.veldetro.andriod.care.databinding.WikiItemExamplesBindingImpl;
import com.veldetro.andriod.care.databinding.WikiItemHeaderBindingImpl;
import com.veldetro.andriod.care.databinding.WikiItemMoreSentenceBindingImpl;
import com.veldetro.andriod.care.databinding.WikiItemNewBasicwordBindingImpl;
import com.veldetro.andriod.care.databinding.WikiItemTextBindingImpl;
import com.veldetro.andriod.care.databinding.WikiItemVideoBindingImpl;
import com.veldetro.andriod.care.databinding.WikiSentenceBindingImpl;
import com.veldetro.andriod.care.databinding.WikiSentenceElementBindingImpl;
import com.veldetro.andriod.care.databinding.WikiTextItemBindingImpl;
import com.veldetro.andriod.care.databinding.WikiTitleItemBindingImpl;
import com.veldetro.andriod.care.databinding.WikiVideoItemBindingImpl;
import com.veldetro.andriod.care.databinding.WikiWordCompareItemBindingImpl;
import com.veldetro.andriod.care.databinding.WikiWordDeformBindingImpl;
import com.veldetro.andriod.care.databinding.WikiWordDeformElementBindingImpl;
import com.veldetro.andriod.care.databinding.WikiWordListItemBindingImpl;
import com.veldetro.andriod.care.databinding.WordListWithoutThemeBindingImpl;
import com.veldetro.andriod.care.databinding.WordsBookDoneBindingImpl;
import com.veldetro.andriod.care.databinding.WordsLearnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds three tables that must stay in step: layoutIdMap (R.layout id to local constant), the
 * switch in getDataBinder (local constant plus tag to binding class) and InnerLayoutIdLookup (tag
 * to R.layout id). Adding a layout takes a new constant, one entry in each table, and a case whose
 * tag string equals the InnerLayoutIdLookup key. If the layoutIdMap entry is left out,
 * getDataBinder returns null. If the case is left out, the switch finds no label and also returns
 * null. If the lookup key is left out, getLayoutId returns 0. If the tag strings disagree,
 * getDataBinder throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 125 with no gaps and no repeats. They must stay above zero:
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads a 0 result as "layout
   * not owned here". A constant set to 0 would make its layout unreachable, because the > 0 test
   * would skip the switch before its case could match.
   */
  private static final int LAYOUT_ACTIVITY_ALL_SCHEDULE = 1;

  private static final int LAYOUT_ACTIVITY_AUDIO_CENTER = 2;

  private static final int LAYOUT_ACTIVITY_ACCOUNT_LOGIN = 3;

  private static final int LAYOUT_ACTIVITY_BIND_DIALOG = 4;

  private static final int LAYOUT_ACTIVITY_DAKA_CALENDAR = 5;

  private static final int LAYOUT_ACTIVITY_DAKA_IMAGE_EDIT = 6;

  private static final int LAYOUT_ACTIVITY_DAKA_PAGE = 7;

  private static final int LAYOUT_ACTIVITY_EVERYDAY_NOTICE_SETTING = 8;

  private static final int LAYOUT_ACTIVITY_EXAM_AUDIO_PLAY = 9;

  private static final int LAYOUT_ACTIVITY_FORCE_AUTH = 10;

  private static final int LAYOUT_ACTIVITY_FORCEBIND = 11;

  private static final int LAYOUT_ACTIVITY_FORGET_PASSWORD_PAGE = 12;

  private static final int LAYOUT_ACTIVITY_FRIENDS = 13;

  private static final int LAYOUT_ACTIVITY_INTRODUCTION_PAGE = 14;

  private static final int LAYOUT_ACTIVITY_LOOKUP_WORD = 15;

  private static final int LAYOUT_ACTIVITY_MAIN_TAB = 16;

  private static final int LAYOUT_ACTIVITY_MY_EVALUATION = 17;

  private static final int LAYOUT_ACTIVITY_NEW_BOOK_PICKUP = 18;

  private static final int LAYOUT_ACTIVITY_NEW_BOOK_SCHEDULE = 19;

  private static final int LAYOUT_ACTIVITY_PHONE_BIND = 20;

  private static final int LAYOUT_ACTIVITY_PHRASE_TRAINING_GROUP_PORTRAIT = 21;

  private static final int LAYOUT_ACTIVITY_PICK_PHOTO_DIALOG = 22;

  private static final int LAYOUT_ACTIVITY_READING_PLAN_PLAY = 23;

  private static final int LAYOUT_ACTIVITY_REGISTER = 24;

  private static final int LAYOUT_ACTIVITY_SCAN_LOGIN_CONFIRM = 25;

  private static final int LAYOUT_ACTIVITY_SCHEDULE_MANAGEMENT_NEW = 26;

  private static final int LAYOUT_ACTIVITY_SETTINGS_V2 = 27;

  private static final int LAYOUT_ACTIVITY_SHARE_IMAGE = 28;

  private static final int LAYOUT_ACTIVITY_SHOWOFF = 29;

  private static final int LAYOUT_ACTIVITY_SINGLE_SETTING_FRAGMENT = 30;

  private static final int LAYOUT_ACTIVITY_USER_EDIT = 31;

  private static final int LAYOUT_ACTIVITY_WORD_ERROR_FEEDBACK = 32;

  private static final int LAYOUT_ACTIVITY_WORDLIST_WITHOUT_THEME = 33;

  /**
   * Each value serves only as a unique positive case label. Neither layoutIdMap nor the switch
   * depends on the order in which the constants are listed, so a new constant can simply take the
   * next free number without renumbering the others.
   */
  private static final int LAYOUT_CAPTURE = 34;

  private static final int LAYOUT_CELEBRATE_DIALOG = 35;

  private static final int LAYOUT_DAKA_LOADING_LAYOUT = 36;

  private static final int LAYOUT_FRAGMENT_ABOUT_US_V2 = 37;

  private static final int LAYOUT_FRAGMENT_BASE_MAIN = 38;

  private static final int LAYOUT_FRAGMENT_CATEGORY_PICK_UP_SCHOOL = 39;

  private static final int LAYOUT_FRAGMENT_DISCOVERY = 40;

  private static final int LAYOUT_FRAGMENT_EDIT_SCHOOL = 41;

  private static final int LAYOUT_FRAGMENT_EDIT_SCHOOL_ITEM = 42;

  private static final int LAYOUT_FRAGMENT_EDIT_SCHOOL_ITEM_REPORT = 43;

  private static final int LAYOUT_FRAGMENT_IMAGE_DAKA = 44;

  private static final int LAYOUT_FRAGMENT_IMAGE_PHOTO_DAKA = 45;

  private static final int LAYOUT_FRAGMENT_LOOKUP_WIKI_LIST = 46;

  private static final int LAYOUT_FRAGMENT_LOOKUP_WIKI_NEW = 47;

  private static final int LAYOUT_FRAGMENT_MY_EVALUATION = 48;

  private static final int LAYOUT_FRAGMENT_MY_EVALUATION_ITEM = 49;

  private static final int LAYOUT_FRAGMENT_MYCOLLECTION = 50;

  private static final int LAYOUT_FRAGMENT_MYTAB = 51;

  private static final int LAYOUT_FRAGMENT_NEW_YEAR_COIN = 52;

  private static final int LAYOUT_FRAGMENT_PICK_UP_SCHOOL = 53;

  private static final int LAYOUT_FRAGMENT_POST_SETTING = 54;

  private static final int LAYOUT_FRAGMENT_REMINDER_SETTING = 55;

  private static final int LAYOUT_FRAGMENT_REVIEW = 56;

  private static final int LAYOUT_FRAGMENT_SCHEDULE_MANAGEMENT_BOOK = 57;

  private static final int LAYOUT_FRAGMENT_SCHEDULE_MANAGEMENT_PLAN = 58;

  private static final int LAYOUT_FRAGMENT_SCHEDULE_MANAGEMENT_PLAN_SINGLE = 59;

  private static final int LAYOUT_FRAGMENT_SEARCH_MAJOR = 60;

  private static final int LAYOUT_FRAGMENT_SEARCH_POSITION = 61;

  private static final int LAYOUT_FRAGMENT_SEARCH_SCHOOL = 62;

  private static final int LAYOUT_FRAGMENT_SETTING_DAKA_MODE_SETTING = 63;

  private static final int LAYOUT_FRAGMENT_SETTING_EXTRA_PROBLEM_SETTING = 64;

  private static final int LAYOUT_FRAGMENT_SETTING_STUDY_SETTING = 65;

  private static final int LAYOUT_FRAGMENT_USERCENTER_ACCOUNTBIND = 66;

  private static final int LAYOUT_FRAGMENT_USERCENTER_EDIT_PHONE = 67;

  private static final int LAYOUT_FRAGMENT_USERCENTER_EDIT_PHONEV2 = 68;

  private static final int LAYOUT_FRAGMENT_USERINFO = 69;

  private static final int LAYOUT_FRAGMENT_USERINFO_EDIT_EDUCATION = 70;

  private static final int LAYOUT_FRAGMENT_USERINFO_EDIT_SEX = 71;

  private static final int LAYOUT_FRAGMENT_WORDS_LEARN = 72;

  private static final int LAYOUT_IMAGE_DAKA_CONTENT_CALENDAR = 73;

  private static final int LAYOUT_IMAGE_DAKA_CONTENT_POSTER = 74;

  private static final int LAYOUT_IMAGE_DAKA_CONTENT_WORDS = 75;

  private static final int LAYOUT_IMAGE_DAKA_LOADING_LAYOUT = 76;

  private static final int LAYOUT_IMAGE_DAKA_USER_HINT_DIALOG = 77;

  private static final int LAYOUT_ITEM_DISCOVERY_WIDGET = 78;

  private static final int LAYOUT_LAYOUT_WORDS_BOOK_DONE = 79;

  private static final int LAYOUT_LEARNING_CALENDARVIEW_HEADER_ITEM = 80;

  private static final int LAYOUT_LEARNING_CALENDARVIEW_TAIL_ITEM = 81;

  private static final int LAYOUT_LEARNING_CALENDARVIEW_WORD_ITEM = 82;

  private static final int LAYOUT_LOOKUP_WIKI_ERROR_MSG = 83;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_3RD_ENMEAN = 84;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_BUTTON = 85;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_HEADER = 86;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_MORE_SENTENCE = 87;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_BASICWORD = 88;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_BASICWORD_MEAN_ITEM = 89;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_DEFORM = 90;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_DETAIL = 91;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_ENMEAN_TYPE = 92;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_MEAN = 93;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_PHRASE = 94;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_PHRASE_ELEMENT = 95;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_PICTOGRAM = 96;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_SENTENCE = 97;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_SINGLE_SENTENCE = 98;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_TEXT = 99;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_TITLE = 100;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_TV = 101;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_NEW_WORD_COMPARE = 102;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_PHRASE = 103;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_PICTOGRAM = 104;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_SENTENCE = 105;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_TEXT = 106;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_TV = 107;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_WORD_COMPARE = 108;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_WORD_DEFORM = 109;

  private static final int LAYOUT_LOOKUP_WIKI_ITEM_WORD_TOPIC = 110;

  private static final int LAYOUT_LOOKUP_WIKI_SENTENCE_ELEMENT = 111;

  private static final int LAYOUT_LOOKUP_WIKI_WORD_DEFORM_ELEMENT = 112;

  private static final int LAYOUT_LOOKUP_WIKI_WORD_DEFORM_ELEMENT_TITLE = 113;

  private static final int LAYOUT_MAINTAB_BUTTON_AREA = 114;

  private static final int LAYOUT_MYTAB_SETTING_ACCOUNT_ITEM = 115;

  private static final int LAYOUT_MYTAB_SETTING_BASIC_ITEM = 116;

  private static final int LAYOUT_MYTAB_SETTING_SWITCH_ITEM = 117;

  private static final int LAYOUT_PLAN_WORDS_LEARN = 118;

  private static final int LAYOUT_POP_POINT_WINDOW_LAYOUT = 119;

  private static final int LAYOUT_SCHEDULE_BOOK_ITEM = 120;

  private static final int LAYOUT_SCHEDULE_BOOK_ITEM_PLUS = 121;

  private static final int LAYOUT_SCHEDULE_CATEGORY_DIVIER = 122;

  private static final int LAYOUT_SCHEDULE_CATEGORY_ITEM = 123;

  private static final int LAYOUT_SHOWOFF_DRAG_VIEW = 124;

  /**
   * The highest constant, 125, equals the number of entries put into layoutIdMap and into
   * InnerLayoutIdLookup.sKeys, so a new layout would take 126. Reusing a number already in use
   * would make two layouts share one switch case, and the later layout's tag would then fail that
   * case's equals check.
   */
  private static final int LAYOUT_SHOWOFF_DRAG_VIEW_CARD = 125;

  /**
   * Translates an Android resource id into the local constant the switch understands. The switch
   * needs constant labels, which the LAYOUT_ fields provide. SparseIntArray keeps its int keys
   * sorted and finds one by binary search, about seven comparisons among 125 keys, without boxing
   * keys or values. The 125 passed in is only an initial capacity, and a put beyond it grows the
   * arrays. Absent keys read back as 0.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(125);

  static {
    // The map is filled once, when the class is first initialised, and nothing else in the class
    // writes to it afterwards. Insertion order here does not affect lookups, because
    // SparseIntArray sorts keys as they arrive. A put with a key already present replaces its
    // value rather than adding a second entry.
    layoutIdMap.put(R.layout.activity_all_schedule, LAYOUT_ACTIVITY_ALL_SCHEDULE);
    layoutIdMap.put(R.layout.activity_audio_center, LAYOUT_ACTIVITY_AUDIO_CENTER);
    // The resource name and the constant name differ here. The switch case and the tag string
    // follow the resource name activity_cyvofen_login, not the constant.
    layoutIdMap.put(R.layout.activity_cyvofen_login, LAYOUT_ACTIVITY_ACCOUNT_LOGIN);
    layoutIdMap.put(R.layout.activity_bind_dialog, LAYOUT_ACTIVITY_BIND_DIALOG);
    layoutIdMap.put(R.layout.activity_daka_calendar, LAYOUT_ACTIVITY_DAKA_CALENDAR);
    layoutIdMap.put(R.layout.activity_daka_image_edit, LAYOUT_ACTIVITY_DAKA_IMAGE_EDIT);
    layoutIdMap.put(R.layout.activity_daka_page, LAYOUT_ACTIVITY_DAKA_PAGE);
    layoutIdMap.put(R.layout.activity_everyday_notice_setting, LAYOUT_ACTIVITY_EVERYDAY_NOTICE_SETTING);
    layoutIdMap.put(R.layout.activity_exam_audio_play, LAYOUT_ACTIVITY_EXAM_AUDIO_PLAY);
    layoutIdMap.put(R.layout.activity_force_auth, LAYOUT_ACTIVITY_FORCE_AUTH);
    layoutIdMap.put(R.layout.activity_forcebind, LAYOUT_ACTIVITY_FORCEBIND);
    layoutIdMap.put(R.layout.activity_forget_password_page, LAYOUT_ACTIVITY_FORGET_PASSWORD_PAGE);
    layoutIdMap.put(R.layout.activity_friends, LAYOUT_ACTIVITY_FRIENDS);
    layoutIdMap.put(R.layout.activity_introduction_page, LAYOUT_ACTIVITY_INTRODUCTION_PAGE);
    layoutIdMap.put(R.layout.activity_lookup_word, LAYOUT_ACTIVITY_LOOKUP_WORD);
    layoutIdMap.put(R.layout.activity_main_tab, LAYOUT_ACTIVITY_MAIN_TAB);
    layoutIdMap.put(R.layout.activity_my_evaluation, LAYOUT_ACTIVITY_MY_EVALUATION);
    layoutIdMap.put(R.layout.activity_new_book_pickup, LAYOUT_ACTIVITY_NEW_BOOK_PICKUP);
    layoutIdMap.put(R.layout.activity_new_book_schedule, LAYOUT_ACTIVITY_NEW_BOOK_SCHEDULE);
    layoutIdMap.put(R.layout.activity_phone_bind, LAYOUT_ACTIVITY_PHONE_BIND);
    layoutIdMap.put(R.layout.activity_phrase_training_group_portrait, LAYOUT_ACTIVITY_PHRASE_TRAINING_GROUP_PORTRAIT);
    layoutIdMap.put(R.layout.activity_pick_photo_dialog, LAYOUT_ACTIVITY_PICK_PHOTO_DIALOG);
    layoutIdMap.put(R.layout.activity_reading_plan_play, LAYOUT_ACTIVITY_READING_PLAN_PLAY);
    layoutIdMap.put(R.layout.activity_register, LAYOUT_ACTIVITY_REGISTER);
    layoutIdMap.put(R.layout.activity_scan_login_confirm, LAYOUT_ACTIVITY_SCAN_LOGIN_CONFIRM);
    layoutIdMap.put(R.layout.activity_schedule_management_new, LAYOUT_ACTIVITY_SCHEDULE_MANAGEMENT_NEW);
    layoutIdMap.put(R.layout.activity_settings_v2, LAYOUT_ACTIVITY_SETTINGS_V2);
    layoutIdMap.put(R.layout.activity_share_image, LAYOUT_ACTIVITY_SHARE_IMAGE);
    layoutIdMap.put(R.layout.activity_showoff, LAYOUT_ACTIVITY_SHOWOFF);
    layoutIdMap.put(R.layout.activity_single_setting_fragment, LAYOUT_ACTIVITY_SINGLE_SETTING_FRAGMENT);
    layoutIdMap.put(R.layout.activity_user_edit, LAYOUT_ACTIVITY_USER_EDIT);
    layoutIdMap.put(R.layout.activity_word_error_feedback, LAYOUT_ACTIVITY_WORD_ERROR_FEEDBACK);
    layoutIdMap.put(R.layout.activity_wordlist_without_theme, LAYOUT_ACTIVITY_WORDLIST_WITHOUT_THEME);
    // Layouts without an activity_ or fragment_ prefix, such as capture, are keyed the same way.
    // The R.layout field, the tag "layout/capture_0" tested in the switch, and the
    // InnerLayoutIdLookup key all repeat the one resource name.
    layoutIdMap.put(R.layout.capture, LAYOUT_CAPTURE);
    layoutIdMap.put(R.layout.celebrate_dialog, LAYOUT_CELEBRATE_DIALOG);
    // daka_loading_layout here and image_daka_loading_layout further down are separate resources
    // with their own constants, 36 and 76. Their cases return different binding classes, so an
    // edit to one entry does not reach the other.
    layoutIdMap.put(R.layout.daka_loading_layout, LAYOUT_DAKA_LOADING_LAYOUT);
    layoutIdMap.put(R.layout.fragment_about_us_v2, LAYOUT_FRAGMENT_ABOUT_US_V2);
    layoutIdMap.put(R.layout.fragment_base_main, LAYOUT_FRAGMENT_BASE_MAIN);
    layoutIdMap.put(R.layout.fragment_category_pick_up_school, LAYOUT_FRAGMENT_CATEGORY_PICK_UP_SCHOOL);
    layoutIdMap.put(R.layout.fragment_discovery, LAYOUT_FRAGMENT_DISCOVERY);
    layoutIdMap.put(R.layout.fragment_edit_school, LAYOUT_FRAGMENT_EDIT_SCHOOL);
    layoutIdMap.put(R.layout.fragment_edit_school_item, LAYOUT_FRAGMENT_EDIT_SCHOOL_ITEM);
    layoutIdMap.put(R.layout.fragment_edit_school_item_report, LAYOUT_FRAGMENT_EDIT_SCHOOL_ITEM_REPORT);
    layoutIdMap.put(R.layout.fragment_image_daka, LAYOUT_FRAGMENT_IMAGE_DAKA);
    layoutIdMap.put(R.layout.fragment_image_photo_daka, LAYOUT_FRAGMENT_IMAGE_PHOTO_DAKA);
    layoutIdMap.put(R.layout.fragment_lookup_wiki_list, LAYOUT_FRAGMENT_LOOKUP_WIKI_LIST);
    layoutIdMap.put(R.layout.fragment_lookup_wiki_new, LAYOUT_FRAGMENT_LOOKUP_WIKI_NEW);
    layoutIdMap.put(R.layout.fragment_my_evaluation, LAYOUT_FRAGMENT_MY_EVALUATION);
    layoutIdMap.put(R.layout.fragment_my_evaluation_item, LAYOUT_FRAGMENT_MY_EVALUATION_ITEM);
    layoutIdMap.put(R.layout.fragment_mycollection, LAYOUT_FRAGMENT_MYCOLLECTION);
    layoutIdMap.put(R.layout.fragment_mytab, LAYOUT_FRAGMENT_MYTAB);
    layoutIdMap.put(R.layout.fragment_new_year_coin, LAYOUT_FRAGMENT_NEW_YEAR_COIN);
    layoutIdMap.put(R.layout.fragment_pick_up_school, LAYOUT_FRAGMENT_PICK_UP_SCHOOL);
    layoutIdMap.put(R.layout.fragment_post_setting, LAYOUT_FRAGMENT_POST_SETTING);
    layoutIdMap.put(R.layout.fragment_reminder_setting, LAYOUT_FRAGMENT_REMINDER_SETTING);
    layoutIdMap.put(R.layout.fragment_review, LAYOUT_FRAGMENT_REVIEW);
    layoutIdMap.put(R.layout.fragment_schedule_management_book, LAYOUT_FRAGMENT_SCHEDULE_MANAGEMENT_BOOK);
    layoutIdMap.put(R.layout.fragment_schedule_management_plan, LAYOUT_FRAGMENT_SCHEDULE_MANAGEMENT_PLAN);
    layoutIdMap.put(R.layout.fragment_schedule_management_plan_single, LAYOUT_FRAGMENT_SCHEDULE_MANAGEMENT_PLAN_SINGLE);
    layoutIdMap.put(R.layout.fragment_search_major, LAYOUT_FRAGMENT_SEARCH_MAJOR);
    layoutIdMap.put(R.layout.fragment_search_position, LAYOUT_FRAGMENT_SEARCH_POSITION);
    layoutIdMap.put(R.layout.fragment_search_school, LAYOUT_FRAGMENT_SEARCH_SCHOOL);
    layoutIdMap.put(R.layout.fragment_setting_daka_mode_setting, LAYOUT_FRAGMENT_SETTING_DAKA_MODE_SETTING);
    layoutIdMap.put(R.layout.fragment_setting_extra_problem_setting, LAYOUT_FRAGMENT_SETTING_EXTRA_PROBLEM_SETTING);
    layoutIdMap.put(R.layout.fragment_setting_study_setting, LAYOUT_FRAGMENT_SETTING_STUDY_SETTING);
    layoutIdMap.put(R.layout.fragment_usercenter_accountbind, LAYOUT_FRAGMENT_USERCENTER_ACCOUNTBIND);
    layoutIdMap.put(R.layout.fragment_usercenter_edit_phone, LAYOUT_FRAGMENT_USERCENTER_EDIT_PHONE);
    layoutIdMap.put(R.layout.fragment_usercenter_edit_phonev2, LAYOUT_FRAGMENT_USERCENTER_EDIT_PHONEV2);
    layoutIdMap.put(R.layout.fragment_userinfo, LAYOUT_FRAGMENT_USERINFO);
    layoutIdMap.put(R.layout.fragment_userinfo_edit_education, LAYOUT_FRAGMENT_USERINFO_EDIT_EDUCATION);
    layoutIdMap.put(R.layout.fragment_userinfo_edit_sex, LAYOUT_FRAGMENT_USERINFO_EDIT_SEX);
    layoutIdMap.put(R.layout.fragment_words_learn, LAYOUT_FRAGMENT_WORDS_LEARN);
    layoutIdMap.put(R.layout.image_daka_content_calendar, LAYOUT_IMAGE_DAKA_CONTENT_CALENDAR);
    layoutIdMap.put(R.layout.image_daka_content_poster, LAYOUT_IMAGE_DAKA_CONTENT_POSTER);
    layoutIdMap.put(R.layout.image_daka_content_words, LAYOUT_IMAGE_DAKA_CONTENT_WORDS);
    layoutIdMap.put(R.layout.image_daka_loading_layout, LAYOUT_IMAGE_DAKA_LOADING_LAYOUT);
    layoutIdMap.put(R.layout.image_daka_user_hint_dialog, LAYOUT_IMAGE_DAKA_USER_HINT_DIALOG);
    layoutIdMap.put(R.layout.item_discovery_widget, LAYOUT_ITEM_DISCOVERY_WIDGET);
    layoutIdMap.put(R.layout.layout_words_book_done, LAYOUT_LAYOUT_WORDS_BOOK_DONE);
    layoutIdMap.put(R.layout.learning_calendarview_header_item, LAYOUT_LEARNING_CALENDARVIEW_HEADER_ITEM);
    layoutIdMap.put(R.layout.learning_calendarview_tail_item, LAYOUT_LEARNING_CALENDARVIEW_TAIL_ITEM);
    layoutIdMap.put(R.layout.learning_calendarview_word_item, LAYOUT_LEARNING_CALENDARVIEW_WORD_ITEM);
    layoutIdMap.put(R.layout.lookup_wiki_error_msg, LAYOUT_LOOKUP_WIKI_ERROR_MSG);
    layoutIdMap.put(R.layout.lookup_wiki_item_3rd_enmean, LAYOUT_LOOKUP_WIKI_ITEM_3RD_ENMEAN);
    layoutIdMap.put(R.layout.lookup_wiki_item_button, LAYOUT_LOOKUP_WIKI_ITEM_BUTTON);
    layoutIdMap.put(R.layout.lookup_wiki_item_header, LAYOUT_LOOKUP_WIKI_ITEM_HEADER);
    layoutIdMap.put(R.layout.lookup_wiki_item_more_sentence, LAYOUT_LOOKUP_WIKI_ITEM_MORE_SENTENCE);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_basicword, LAYOUT_LOOKUP_WIKI_ITEM_NEW_BASICWORD);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_basicword_mean_item, LAYOUT_LOOKUP_WIKI_ITEM_NEW_BASICWORD_MEAN_ITEM);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_deform, LAYOUT_LOOKUP_WIKI_ITEM_NEW_DEFORM);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_detail, LAYOUT_LOOKUP_WIKI_ITEM_NEW_DETAIL);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_enmean_type, LAYOUT_LOOKUP_WIKI_ITEM_NEW_ENMEAN_TYPE);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_mean, LAYOUT_LOOKUP_WIKI_ITEM_NEW_MEAN);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_phrase, LAYOUT_LOOKUP_WIKI_ITEM_NEW_PHRASE);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_phrase_element, LAYOUT_LOOKUP_WIKI_ITEM_NEW_PHRASE_ELEMENT);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_pictogram, LAYOUT_LOOKUP_WIKI_ITEM_NEW_PICTOGRAM);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_sentence, LAYOUT_LOOKUP_WIKI_ITEM_NEW_SENTENCE);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_single_sentence, LAYOUT_LOOKUP_WIKI_ITEM_NEW_SINGLE_SENTENCE);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_text, LAYOUT_LOOKUP_WIKI_ITEM_NEW_TEXT);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_title, LAYOUT_LOOKUP_WIKI_ITEM_NEW_TITLE);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_tv, LAYOUT_LOOKUP_WIKI_ITEM_NEW_TV);
    layoutIdMap.put(R.layout.lookup_wiki_item_new_word_compare, LAYOUT_LOOKUP_WIKI_ITEM_NEW_WORD_COMPARE);
    layoutIdMap.put(R.layout.lookup_wiki_item_phrase, LAYOUT_LOOKUP_WIKI_ITEM_PHRASE);
    layoutIdMap.put(R.layout.lookup_wiki_item_pictogram, LAYOUT_LOOKUP_WIKI_ITEM_PICTOGRAM);
    layoutIdMap.put(R.layout.lookup_wiki_item_sentence, LAYOUT_LOOKUP_WIKI_ITEM_SENTENCE);
    layoutIdMap.put(R.layout.lookup_wiki_item_text, LAYOUT_LOOKUP_WIKI_ITEM_TEXT);
    layoutIdMap.put(R.layout.lookup_wiki_item_tv, LAYOUT_LOOKUP_WIKI_ITEM_TV);
    layoutIdMap.put(R.layout.lookup_wiki_item_word_compare, LAYOUT_LOOKUP_WIKI_ITEM_WORD_COMPARE);
    layoutIdMap.put(R.layout.lookup_wiki_item_word_deform, LAYOUT_LOOKUP_WIKI_ITEM_WORD_DEFORM);
    layoutIdMap.put(R.layout.lookup_wiki_item_word_topic, LAYOUT_LOOKUP_WIKI_ITEM_WORD_TOPIC);
    layoutIdMap.put(R.layout.lookup_wiki_sentence_element, LAYOUT_LOOKUP_WIKI_SENTENCE_ELEMENT);
    layoutIdMap.put(R.layout.lookup_wiki_word_deform_element, LAYOUT_LOOKUP_WIKI_WORD_DEFORM_ELEMENT);
    layoutIdMap.put(R.layout.lookup_wiki_word_deform_element_title, LAYOUT_LOOKUP_WIKI_WORD_DEFORM_ELEMENT_TITLE);
    layoutIdMap.put(R.layout.maintab_button_area, LAYOUT_MAINTAB_BUTTON_AREA);
    layoutIdMap.put(R.layout.mytab_setting_account_item, LAYOUT_MYTAB_SETTING_ACCOUNT_ITEM);
    layoutIdMap.put(R.layout.mytab_setting_basic_item, LAYOUT_MYTAB_SETTING_BASIC_ITEM);
    layoutIdMap.put(R.layout.mytab_setting_switch_item, LAYOUT_MYTAB_SETTING_SWITCH_ITEM);
    layoutIdMap.put(R.layout.plan_words_learn, LAYOUT_PLAN_WORDS_LEARN);
    layoutIdMap.put(R.layout.pop_point_window_layout, LAYOUT_POP_POINT_WINDOW_LAYOUT);
    layoutIdMap.put(R.layout.schedule_book_item, LAYOUT_SCHEDULE_BOOK_ITEM);
    layoutIdMap.put(R.layout.schedule_book_item_plus, LAYOUT_SCHEDULE_BOOK_ITEM_PLUS);
    // The resource is spelled schedule_category_divier, and that exact spelling appears in the R
    // field, the constant name, the tag compared in the switch and the lookup key. Renaming the
    // layout file requires changing each of them together.
    layoutIdMap.put(R.layout.schedule_category_divier, LAYOUT_SCHEDULE_CATEGORY_DIVIER);
    layoutIdMap.put(R.layout.schedule_category_item, LAYOUT_SCHEDULE_CATEGORY_ITEM);
    layoutIdMap.put(R.layout.showoff_drag_view, LAYOUT_SHOWOFF_DRAG_VIEW);
    layoutIdMap.put(R.layout.showoff_drag_view_card, LAYOUT_SHOWOFF_DRAG_VIEW_CARD);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is first mapped to a local
   * constant, and ids owned by other mappers give 0 and fall straight to the final null. For an
   * owned id, the root view must carry a non-null tag equal to the string for that same layout, or
   * an exception is thrown. Only then is the binding constructed, with the component and view
   * passed in as received. Example: R.layout.activity_friends maps to 13, the tag must be
   * "layout/activity_friends_0", and an ActivityFriendsBinding2 is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A lookup miss reads back as 0 from SparseIntArray. That is why the next test is > 0 rather
    // than a separate contains check, and why no constant may be 0.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns, so views of foreign layouts are never
      // required to carry a tag by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is treated as an error, not as "not mine". It
        // throws a RuntimeException, whereas an unknown layout id returns null without the view
        // being looked at.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against a fixed string with String.equals, so the match is
      // exact and case-sensitive. If a tag from another layout arrives, for example
      // "layout/activity_register_0" paired with the id of activity_friends, the case throws
      // IllegalArgumentException. The message names the expected layout and quotes the tag
      // received.
      switch(localizedLayoutId) {
        // Every case has the same shape: test the tag, return a new binding on a match, otherwise
        // throw. Each case body ends in a return or a throw, so no case falls through into the
        // next one even though there are no break statements.
        case  LAYOUT_ACTIVITY_ALL_SCHEDULE: {
          // The literal is the receiver of equals and the tag is an Object. A tag that is not a
          // String, such as an Integer, therefore compares as false and leads to the throw below
          // instead of a ClassCastException.
          if ("layout/activity_all_schedule_0".equals(tag)) {
            return new ActivityAllScheduleBinding2(component, view);
          }
          // The message appends the tag by string concatenation, so a non-string tag shows up as
          // its toString text. This makes a mismatched or replaced root-view tag visible in the
          // stack trace.
          throw new IllegalArgumentException("The tag for activity_all_schedule is invalid. Received: " + tag);
        }
        // activity_audio_center yields ActivityAudioCenterBinding, a class without the Impl
        // suffix. Classes with and without the suffix are constructed the same way here, from the
        // component and the root view.
        case  LAYOUT_ACTIVITY_AUDIO_CENTER: {
          if ("layout/activity_audio_center_0".equals(tag)) {
            return new ActivityAudioCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ACCOUNT_LOGIN: {
          if ("layout/activity_cyvofen_login_0".equals(tag)) {
            return new ActivityAccountLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cyvofen_login is invalid. Received: " + tag);
        }
        // activity_bind_dialog yields LookupWikiDialogBindingImpl. The class name does not follow
        // the layout name, so to find which class wraps a layout, search for its case here rather
        // than matching names.
        case  LAYOUT_ACTIVITY_BIND_DIALOG: {
          if ("layout/activity_bind_dialog_0".equals(tag)) {
            return new LookupWikiDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_dialog is invalid. Received: " + tag);
        }
        // activity_daka_calendar yields DakaCalendarBindingImpl. learning_calendarview_tail_item,
        // further down, yields DakaCalendarBinding. The two classes differ only by the Impl suffix
        // and belong to different layouts, so an import of the wrong one still compiles but
        // changes which class a layout gets.
        case  LAYOUT_ACTIVITY_DAKA_CALENDAR: {
          if ("layout/activity_daka_calendar_0".equals(tag)) {
            return new DakaCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daka_calendar is invalid. Received: " + tag);
        }
        // activity_daka_image_edit yields ImageDakaEditBindingImpl, with the words of the layout
        // name in a different order.
        case  LAYOUT_ACTIVITY_DAKA_IMAGE_EDIT: {
          if ("layout/activity_daka_image_edit_0".equals(tag)) {
            return new ImageDakaEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daka_image_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_DAKA_PAGE: {
          if ("layout/activity_daka_page_0".equals(tag)) {
            return new ActivityDakaPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daka_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EVERYDAY_NOTICE_SETTING: {
          if ("layout/activity_everyday_notice_setting_0".equals(tag)) {
            return new ActivityEverydayNoticeSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_everyday_notice_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EXAM_AUDIO_PLAY: {
          if ("layout/activity_exam_audio_play_0".equals(tag)) {
            return new ActivityExamAudioPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_audio_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FORCE_AUTH: {
          if ("layout/activity_force_auth_0".equals(tag)) {
            return new ActivityForceAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FORCEBIND: {
          if ("layout/activity_forcebind_0".equals(tag)) {
            return new ActivityForcebindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forcebind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FORGET_PASSWORD_PAGE: {
          if ("layout/activity_forget_password_page_0".equals(tag)) {
            return new ActivityForgetPasswordPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FRIENDS: {
          if ("layout/activity_friends_0".equals(tag)) {
            return new ActivityFriendsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends is invalid. Received: " + tag);
        }
        // activity_introduction_page yields ActivityIntroductionPageBindingImpl, whose name
        // follows the layout directly. The cases where class and layout names part ways are the
        // ones to watch when renaming.
        case  LAYOUT_ACTIVITY_INTRODUCTION_PAGE: {
          if ("layout/activity_introduction_page_0".equals(tag)) {
            return new ActivityIntroductionPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_introduction_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_LOOKUP_WORD: {
          if ("layout/activity_lookup_word_0".equals(tag)) {
            return new ActivityLookupWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lookup_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MAIN_TAB: {
          if ("layout/activity_main_tab_0".equals(tag)) {
            return new ActivityMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tab is invalid. Received: " + tag);
        }
        // activity_my_evaluation yields ActionBarBasicBindingImpl, a name unrelated to the
        // layout's. fragment_my_evaluation and fragment_my_evaluation_item, further down, yield
        // FragmentMyEvaluationBinding2 and EvaluationReadingBindingImpl, so three similarly named
        // layouts map to three unrelated-looking classes.
        case  LAYOUT_ACTIVITY_MY_EVALUATION: {
          if ("layout/activity_my_evaluation_0".equals(tag)) {
            return new ActionBarBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_NEW_BOOK_PICKUP: {
          if ("layout/activity_new_book_pickup_0".equals(tag)) {
            return new NewBookPickupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_book_pickup is invalid. Received: " + tag);
        }
        // activity_new_book_schedule yields NewBooksScheduleBindingImpl, with Books in the plural.
        // activity_new_book_pickup just above yields NewBookPickupBindingImpl, in the singular.
        case  LAYOUT_ACTIVITY_NEW_BOOK_SCHEDULE: {
          if ("layout/activity_new_book_schedule_0".equals(tag)) {
            return new NewBooksScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_book_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PHONE_BIND: {
          if ("layout/activity_phone_bind_0".equals(tag)) {
            return new ActivityPhoneBindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PHRASE_TRAINING_GROUP_PORTRAIT: {
          if ("layout/activity_phrase_training_group_portrait_0".equals(tag)) {
            return new ActivityPhraseTrainingGroupPortraitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phrase_training_group_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PICK_PHOTO_DIALOG: {
          if ("layout/activity_pick_photo_dialog_0".equals(tag)) {
            return new PickPhotoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_photo_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_READING_PLAN_PLAY: {
          if ("layout/activity_reading_plan_play_0".equals(tag)) {
            return new ActivityReadingPlanPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reading_plan_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_REGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SCAN_LOGIN_CONFIRM: {
          if ("layout/activity_scan_login_confirm_0".equals(tag)) {
            return new ActivityScanLoginConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_login_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SCHEDULE_MANAGEMENT_NEW: {
          if ("layout/activity_schedule_management_new_0".equals(tag)) {
            return new ActivityScheduleManagementNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_management_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SETTINGS_V2: {
          if ("layout/activity_settings_v2_0".equals(tag)) {
            return new ActivitySettingsV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_v2 is invalid. Received: " + tag);
        }
        // activity_share_image yields CardShareBinding.
        case  LAYOUT_ACTIVITY_SHARE_IMAGE: {
          if ("layout/activity_share_image_0".equals(tag)) {
            return new CardShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SHOWOFF: {
          if ("layout/activity_showoff_0".equals(tag)) {
            return new ActivityShowoffBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_showoff is invalid. Received: " + tag);
        }
        // activity_single_setting_fragment yields SingleSettingFragmentBindingImpl, without the
        // Activity prefix that most activity_ layouts keep in their class names here.
        case  LAYOUT_ACTIVITY_SINGLE_SETTING_FRAGMENT: {
          if ("layout/activity_single_setting_fragment_0".equals(tag)) {
            return new SingleSettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_USER_EDIT: {
          if ("layout/activity_user_edit_0".equals(tag)) {
            return new ActivityUserEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WORD_ERROR_FEEDBACK: {
          if ("layout/activity_word_error_feedback_0".equals(tag)) {
            return new ActivityWordErrorFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_error_feedback is invalid. Received: " + tag);
        }
        // activity_wordlist_without_theme yields WordListWithoutThemeBindingImpl, with a capital L
        // that the resource name does not have.
        case  LAYOUT_ACTIVITY_WORDLIST_WITHOUT_THEME: {
          if ("layout/activity_wordlist_without_theme_0".equals(tag)) {
            return new WordListWithoutThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wordlist_without_theme is invalid. Received: " + tag);
        }
        // capture yields CaptureBinding2. Its tag is "layout/capture_0", which repeats the
        // resource name exactly without adding any prefix.
        case  LAYOUT_CAPTURE: {
          if ("layout/capture_0".equals(tag)) {
            return new CaptureBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for capture is invalid. Received: " + tag);
        }
        case  LAYOUT_CELEBRATE_DIALOG: {
          if ("layout/celebrate_dialog_0".equals(tag)) {
            return new CelebrateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for celebrate_dialog is invalid. Received: " + tag);
        }
        // daka_loading_layout yields DakaStatusBindingImpl, whereas image_daka_loading_layout at
        // constant 76 yields ImageDakaLoadingLayoutBindingImpl.
        case  LAYOUT_DAKA_LOADING_LAYOUT: {
          if ("layout/daka_loading_layout_0".equals(tag)) {
            return new DakaStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daka_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ABOUT_US_V2: {
          if ("layout/fragment_about_us_v2_0".equals(tag)) {
            return new FragmentAboutUsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_BASE_MAIN: {
          if ("layout/fragment_base_main_0".equals(tag)) {
            return new FragmentBaseMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_main is invalid. Received: " + tag);
        }
        // fragment_category_pick_up_school yields SchoolCategoryBindingImpl, while
        // fragment_pick_up_school at constant 53 yields FragmentPickUpSchoolBinding.
        case  LAYOUT_FRAGMENT_CATEGORY_PICK_UP_SCHOOL: {
          if ("layout/fragment_category_pick_up_school_0".equals(tag)) {
            return new SchoolCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_pick_up_school is invalid. Received: " + tag);
        }
        // fragment_discovery yields DiscoveryBindingImpl. item_discovery_widget at constant 78
        // yields ItemDiscoveryWidgetBindingImpl, so the two discovery layouts are wrapped by
        // separate classes.
        case  LAYOUT_FRAGMENT_DISCOVERY: {
          if ("layout/fragment_discovery_0".equals(tag)) {
            return new DiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_EDIT_SCHOOL: {
          if ("layout/fragment_edit_school_0".equals(tag)) {
            return new FragmentEditSchoolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_school is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_EDIT_SCHOOL_ITEM: {
          if ("layout/fragment_edit_school_item_0".equals(tag)) {
            return new FragmentEditSchoolItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_school_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_EDIT_SCHOOL_ITEM_REPORT: {
          if ("layout/fragment_edit_school_item_report_0".equals(tag)) {
            return new FragmentEditSchoolItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_school_item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_IMAGE_DAKA: {
          if ("layout/fragment_image_daka_0".equals(tag)) {
            return new FragmentImageDakaBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_daka is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_IMAGE_PHOTO_DAKA: {
          if ("layout/fragment_image_photo_daka_0".equals(tag)) {
            return new FragmentImagePhotoDakaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_photo_daka is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_LOOKUP_WIKI_LIST: {
          if ("layout/fragment_lookup_wiki_list_0".equals(tag)) {
            return new FragmentLookupWikiListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lookup_wiki_list is invalid. Received: " + tag);
        }
        // fragment_lookup_wiki_new yields LookupWikiBinding, while fragment_lookup_wiki_list just
        // above yields FragmentLookupWikiListBinding.
        case  LAYOUT_FRAGMENT_LOOKUP_WIKI_NEW: {
          if ("layout/fragment_lookup_wiki_new_0".equals(tag)) {
            return new LookupWikiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lookup_wiki_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MY_EVALUATION: {
          if ("layout/fragment_my_evaluation_0".equals(tag)) {
            return new FragmentMyEvaluationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MY_EVALUATION_ITEM: {
          if ("layout/fragment_my_evaluation_item_0".equals(tag)) {
            return new EvaluationReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_evaluation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MYCOLLECTION: {
          if ("layout/fragment_mycollection_0".equals(tag)) {
            return new FragmentMycollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mycollection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MYTAB: {
          if ("layout/fragment_mytab_0".equals(tag)) {
            return new FragmentMytabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mytab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_NEW_YEAR_COIN: {
          if ("layout/fragment_new_year_coin_0".equals(tag)) {
            return new FragmentNewYearCoinBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_year_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_PICK_UP_SCHOOL: {
          if ("layout/fragment_pick_up_school_0".equals(tag)) {
            return new FragmentPickUpSchoolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_up_school is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_POST_SETTING: {
          if ("layout/fragment_post_setting_0".equals(tag)) {
            return new FragmentPostSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_REMINDER_SETTING: {
          if ("layout/fragment_reminder_setting_0".equals(tag)) {
            return new FragmentReminderSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminder_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_REVIEW: {
          if ("layout/fragment_review_0".equals(tag)) {
            return new FragmentReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SCHEDULE_MANAGEMENT_BOOK: {
          if ("layout/fragment_schedule_management_book_0".equals(tag)) {
            return new FragmentScheduleManagementBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_management_book is invalid. Received: " + tag);
        }
        // fragment_schedule_management_plan yields SchedulePlanSingleBindingImpl, a class whose
        // name contains Single. The next case, fragment_schedule_management_plan_single, is the
        // one that yields FragmentScheduleManagementPlanSingleBinding.
        case  LAYOUT_FRAGMENT_SCHEDULE_MANAGEMENT_PLAN: {
          if ("layout/fragment_schedule_management_plan_0".equals(tag)) {
            return new SchedulePlanSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_management_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SCHEDULE_MANAGEMENT_PLAN_SINGLE: {
          if ("layout/fragment_schedule_management_plan_single_0".equals(tag)) {
            return new FragmentScheduleManagementPlanSingleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_management_plan_single is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SEARCH_MAJOR: {
          if ("layout/fragment_search_major_0".equals(tag)) {
            return new FragmentSearchMajorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_major is invalid. Received: " + tag);
        }
        // fragment_search_position yields FragmentSearchSchoolBindingImpl, and
        // fragment_search_school yields FragmentSearchSchoolBinding2. The constants and tags, not
        // the class names, tell these two layouts apart.
        case  LAYOUT_FRAGMENT_SEARCH_POSITION: {
          if ("layout/fragment_search_position_0".equals(tag)) {
            return new FragmentSearchSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_position is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SEARCH_SCHOOL: {
          if ("layout/fragment_search_school_0".equals(tag)) {
            return new FragmentSearchSchoolBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_school is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SETTING_DAKA_MODE_SETTING: {
          if ("layout/fragment_setting_daka_mode_setting_0".equals(tag)) {
            return new FragmentSettingDakaModeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_daka_mode_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SETTING_EXTRA_PROBLEM_SETTING: {
          if ("layout/fragment_setting_extra_problem_setting_0".equals(tag)) {
            return new FragmentSettingExtraProblemSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_extra_problem_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SETTING_STUDY_SETTING: {
          if ("layout/fragment_setting_study_setting_0".equals(tag)) {
            return new FragmentSettingStudySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_study_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_USERCENTER_ACCOUNTBIND: {
          if ("layout/fragment_usercenter_accountbind_0".equals(tag)) {
            return new FragmentUsercenterAccountbindBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usercenter_accountbind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_USERCENTER_EDIT_PHONE: {
          if ("layout/fragment_usercenter_edit_phone_0".equals(tag)) {
            return new FragmentUsercenterEditPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usercenter_edit_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_USERCENTER_EDIT_PHONEV2: {
          if ("layout/fragment_usercenter_edit_phonev2_0".equals(tag)) {
            return new FragmentUsercenterEditPhonev2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usercenter_edit_phonev2 is invalid. Received: " + tag);
        }
        // fragment_userinfo yields UserInfoEducationBinding. The next case,
        // fragment_userinfo_edit_education, yields FragmentUserinfoEditEducationBinding.
        case  LAYOUT_FRAGMENT_USERINFO: {
          if ("layout/fragment_userinfo_0".equals(tag)) {
            return new UserInfoEducationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_USERINFO_EDIT_EDUCATION: {
          if ("layout/fragment_userinfo_edit_education_0".equals(tag)) {
            return new FragmentUserinfoEditEducationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userinfo_edit_education is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_USERINFO_EDIT_SEX: {
          if ("layout/fragment_userinfo_edit_sex_0".equals(tag)) {
            return new UserinfoEditSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userinfo_edit_sex is invalid. Received: " + tag);
        }
        // fragment_words_learn yields WordsLearnBindingImpl. plan_words_learn at constant 118
        // yields PlanWordsLearnBindingImpl.
        case  LAYOUT_FRAGMENT_WORDS_LEARN: {
          if ("layout/fragment_words_learn_0".equals(tag)) {
            return new WordsLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_words_learn is invalid. Received: " + tag);
        }
        // The three image_daka_content_ layouts yield CalendarContentBindingImpl,
        // PosterContentBindingImpl and ImageDakaContentWordsBindingImpl, so only the words variant
        // keeps the layout's prefix in its class name.
        case  LAYOUT_IMAGE_DAKA_CONTENT_CALENDAR: {
          if ("layout/image_daka_content_calendar_0".equals(tag)) {
            return new CalendarContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_daka_content_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGE_DAKA_CONTENT_POSTER: {
          if ("layout/image_daka_content_poster_0".equals(tag)) {
            return new PosterContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_daka_content_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGE_DAKA_CONTENT_WORDS: {
          if ("layout/image_daka_content_words_0".equals(tag)) {
            return new ImageDakaContentWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_daka_content_words is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGE_DAKA_LOADING_LAYOUT: {
          if ("layout/image_daka_loading_layout_0".equals(tag)) {
            return new ImageDakaLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_daka_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGE_DAKA_USER_HINT_DIALOG: {
          if ("layout/image_daka_user_hint_dialog_0".equals(tag)) {
            return new ImageDakaUserHintDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_daka_user_hint_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DISCOVERY_WIDGET: {
          if ("layout/item_discovery_widget_0".equals(tag)) {
            return new ItemDiscoveryWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_widget is invalid. Received: " + tag);
        }
        // layout_words_book_done has its constant spelled LAYOUT_LAYOUT_WORDS_BOOK_DONE, because
        // most constants here are LAYOUT_ followed by the resource name in upper case. The class
        // returned is WordsBookDoneBindingImpl.
        case  LAYOUT_LAYOUT_WORDS_BOOK_DONE: {
          if ("layout/layout_words_book_done_0".equals(tag)) {
            return new WordsBookDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_words_book_done is invalid. Received: " + tag);
        }
        // learning_calendarview_header_item yields LearningCalendarHeadBinding. The tail item
        // after it yields DakaCalendarBinding, and the word item yields
        // LearningCalendarviewWordItemBindingImpl.
        case  LAYOUT_LEARNING_CALENDARVIEW_HEADER_ITEM: {
          if ("layout/learning_calendarview_header_item_0".equals(tag)) {
            return new LearningCalendarHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for learning_calendarview_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNING_CALENDARVIEW_TAIL_ITEM: {
          if ("layout/learning_calendarview_tail_item_0".equals(tag)) {
            return new DakaCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for learning_calendarview_tail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNING_CALENDARVIEW_WORD_ITEM: {
          if ("layout/learning_calendarview_word_item_0".equals(tag)) {
            return new LearningCalendarviewWordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learning_calendarview_word_item is invalid. Received: " + tag);
        }
        // lookup_wiki_error_msg is the first of 31 lookup_wiki_ layouts handled in a row,
        // constants 83 through 113.
        case  LAYOUT_LOOKUP_WIKI_ERROR_MSG: {
          if ("layout/lookup_wiki_error_msg_0".equals(tag)) {
            return new LookupWikiErrorMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_error_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_3RD_ENMEAN: {
          if ("layout/lookup_wiki_item_3rd_enmean_0".equals(tag)) {
            return new LookupWikiItem3rdEnmeanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_3rd_enmean is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_BUTTON: {
          if ("layout/lookup_wiki_item_button_0".equals(tag)) {
            return new LookupWikiItemButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_button is invalid. Received: " + tag);
        }
        // Within the lookup_wiki_ run, some layouts yield LookupWiki-named classes and others
        // Wiki-named ones. Here, lookup_wiki_item_header yields WikiItemHeaderBindingImpl.
        case  LAYOUT_LOOKUP_WIKI_ITEM_HEADER: {
          if ("layout/lookup_wiki_item_header_0".equals(tag)) {
            return new WikiItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_MORE_SENTENCE: {
          if ("layout/lookup_wiki_item_more_sentence_0".equals(tag)) {
            return new WikiItemMoreSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_more_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_BASICWORD: {
          if ("layout/lookup_wiki_item_new_basicword_0".equals(tag)) {
            return new WikiItemNewBasicwordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_basicword is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_BASICWORD_MEAN_ITEM: {
          if ("layout/lookup_wiki_item_new_basicword_mean_item_0".equals(tag)) {
            return new LookupWikiItemNewBasicwordMeanItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_basicword_mean_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_DEFORM: {
          if ("layout/lookup_wiki_item_new_deform_0".equals(tag)) {
            return new LookupWikiItemNewDeformBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_deform is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_DETAIL: {
          if ("layout/lookup_wiki_item_new_detail_0".equals(tag)) {
            return new LookupWikiItemNewDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_ENMEAN_TYPE: {
          if ("layout/lookup_wiki_item_new_enmean_type_0".equals(tag)) {
            return new LookupWikiItemNewEnmeanTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_enmean_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_MEAN: {
          if ("layout/lookup_wiki_item_new_mean_0".equals(tag)) {
            return new LookupWikiItemNewMeanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_mean is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_PHRASE: {
          if ("layout/lookup_wiki_item_new_phrase_0".equals(tag)) {
            return new LookupWikiItemNewPhraseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_phrase is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_PHRASE_ELEMENT: {
          if ("layout/lookup_wiki_item_new_phrase_element_0".equals(tag)) {
            return new LookupWikiItemNewPhraseElementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_phrase_element is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_PICTOGRAM: {
          if ("layout/lookup_wiki_item_new_pictogram_0".equals(tag)) {
            return new LookupWikiItemNewPictogramBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_pictogram is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_SENTENCE: {
          if ("layout/lookup_wiki_item_new_sentence_0".equals(tag)) {
            return new LookupWikiItemNewSentenceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_sentence is invalid. Received: " + tag);
        }
        // lookup_wiki_item_new_single_sentence yields WikiSentenceBindingImpl, while
        // lookup_wiki_item_new_sentence just above yields LookupWikiItemNewSentenceBinding.
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_SINGLE_SENTENCE: {
          if ("layout/lookup_wiki_item_new_single_sentence_0".equals(tag)) {
            return new WikiSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_single_sentence is invalid. Received: " + tag);
        }
        // The new_text, new_title and new_tv layouts yield WikiTextItemBindingImpl,
        // WikiTitleItemBindingImpl and WikiVideoItemBindingImpl. The text and tv layouts without
        // new_ yield WikiItemTextBindingImpl and WikiItemVideoBindingImpl, with Item and the noun
        // in the other order.
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_TEXT: {
          if ("layout/lookup_wiki_item_new_text_0".equals(tag)) {
            return new WikiTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_TITLE: {
          if ("layout/lookup_wiki_item_new_title_0".equals(tag)) {
            return new WikiTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_TV: {
          if ("layout/lookup_wiki_item_new_tv_0".equals(tag)) {
            return new WikiVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_tv is invalid. Received: " + tag);
        }
        // lookup_wiki_item_new_word_compare yields WikiWordCompareItemBindingImpl, but
        // lookup_wiki_item_word_compare, further down, yields WikiWordListItemBindingImpl.
        case  LAYOUT_LOOKUP_WIKI_ITEM_NEW_WORD_COMPARE: {
          if ("layout/lookup_wiki_item_new_word_compare_0".equals(tag)) {
            return new WikiWordCompareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_new_word_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_PHRASE: {
          if ("layout/lookup_wiki_item_phrase_0".equals(tag)) {
            return new LookupWikiItemPhraseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_phrase is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_PICTOGRAM: {
          if ("layout/lookup_wiki_item_pictogram_0".equals(tag)) {
            return new LookupWikiItemPictogramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_pictogram is invalid. Received: " + tag);
        }
        // lookup_wiki_item_sentence yields WikiItemExamplesBindingImpl.
        case  LAYOUT_LOOKUP_WIKI_ITEM_SENTENCE: {
          if ("layout/lookup_wiki_item_sentence_0".equals(tag)) {
            return new WikiItemExamplesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_TEXT: {
          if ("layout/lookup_wiki_item_text_0".equals(tag)) {
            return new WikiItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_TV: {
          if ("layout/lookup_wiki_item_tv_0".equals(tag)) {
            return new WikiItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_WORD_COMPARE: {
          if ("layout/lookup_wiki_item_word_compare_0".equals(tag)) {
            return new WikiWordListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_word_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_WORD_DEFORM: {
          if ("layout/lookup_wiki_item_word_deform_0".equals(tag)) {
            return new WikiWordDeformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_word_deform is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_ITEM_WORD_TOPIC: {
          if ("layout/lookup_wiki_item_word_topic_0".equals(tag)) {
            return new LookupWikiItemWordTopicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_item_word_topic is invalid. Received: " + tag);
        }
        // The sentence element and word deform element layouts yield
        // WikiSentenceElementBindingImpl and WikiWordDeformElementBindingImpl. The deform element
        // title yields LookupWikiWordDeformElementTitleBindingImpl, from the other naming family.
        case  LAYOUT_LOOKUP_WIKI_SENTENCE_ELEMENT: {
          if ("layout/lookup_wiki_sentence_element_0".equals(tag)) {
            return new WikiSentenceElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_sentence_element is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_WORD_DEFORM_ELEMENT: {
          if ("layout/lookup_wiki_word_deform_element_0".equals(tag)) {
            return new WikiWordDeformElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_word_deform_element is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKUP_WIKI_WORD_DEFORM_ELEMENT_TITLE: {
          if ("layout/lookup_wiki_word_deform_element_title_0".equals(tag)) {
            return new LookupWikiWordDeformElementTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lookup_wiki_word_deform_element_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTAB_BUTTON_AREA: {
          if ("layout/maintab_button_area_0".equals(tag)) {
            return new MaintabButtonAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maintab_button_area is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTAB_SETTING_ACCOUNT_ITEM: {
          if ("layout/mytab_setting_account_item_0".equals(tag)) {
            return new MytabSettingAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mytab_setting_account_item is invalid. Received: " + tag);
        }
        // mytab_setting_basic_item yields ClickableItemBindingImpl, while its neighbours
        // account_item and switch_item keep the Mytab prefix in their class names.
        case  LAYOUT_MYTAB_SETTING_BASIC_ITEM: {
          if ("layout/mytab_setting_basic_item_0".equals(tag)) {
            return new ClickableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mytab_setting_basic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYTAB_SETTING_SWITCH_ITEM: {
          if ("layout/mytab_setting_switch_item_0".equals(tag)) {
            return new MytabSettingSwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mytab_setting_switch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAN_WORDS_LEARN: {
          if ("layout/plan_words_learn_0".equals(tag)) {
            return new PlanWordsLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_words_learn is invalid. Received: " + tag);
        }
        // pop_point_window_layout yields PopPointWindowLayoutBinding2.
        case  LAYOUT_POP_POINT_WINDOW_LAYOUT: {
          if ("layout/pop_point_window_layout_0".equals(tag)) {
            return new PopPointWindowLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_point_window_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULE_BOOK_ITEM: {
          if ("layout/schedule_book_item_0".equals(tag)) {
            return new ScheduleBookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_book_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULE_BOOK_ITEM_PLUS: {
          if ("layout/schedule_book_item_plus_0".equals(tag)) {
            return new ScheduleBookItemPlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_book_item_plus is invalid. Received: " + tag);
        }
        // The class name spells Divider, while the resource, tag and constant spell divier. Copy
        // the tag from the resource name, not from the class.
        case  LAYOUT_SCHEDULE_CATEGORY_DIVIER: {
          if ("layout/schedule_category_divier_0".equals(tag)) {
            return new ScheduleCategoryDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_category_divier is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULE_CATEGORY_ITEM: {
          if ("layout/schedule_category_item_0".equals(tag)) {
            return new ScheduleCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_category_item is invalid. Received: " + tag);
        }
        // The two showoff_drag_view layouts yield classes capitalised differently,
        // ShowoffDragViewBinding and ShowOffDragViewCardBindingImpl. Imports and constructor calls
        // must match each spelling exactly.
        case  LAYOUT_SHOWOFF_DRAG_VIEW: {
          if ("layout/showoff_drag_view_0".equals(tag)) {
            return new ShowoffDragViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for showoff_drag_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWOFF_DRAG_VIEW_CARD: {
          if ("layout/showoff_drag_view_card_0".equals(tag)) {
            return new ShowOffDragViewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for showoff_drag_view_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any id not in layoutIdMap, and also for an owned constant that has no case in
    // the switch. In both situations no exception is thrown and no binding is built.
    return null;
  }

  /**
   * Array form, for a binding that spans several root views. A null or empty array returns null at
   * once. For an id this mapper owns, the first view must carry a tag, or a RuntimeException is
   * thrown, but the tag's value is not compared. The method returns null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view overload, where 0 means the id belongs to another
    // mapper.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] onward are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. A null tag and a tag with no
   * entry both give 0. Example: "layout/capture_0" gives R.layout.capture, while
   * "layout/Capture_0" gives 0, since HashMap keys must match exactly, including case.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and simply miss. Returning 0 here first also keeps a null
    // call from triggering InnerLayoutIdLookup's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initialiser.
    // The 125-entry map is therefore built on the first non-null call, not when
    // DataBinderMapperImpl itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integer values. The conditional unboxes a hit and turns a miss into 0,
    // which avoids a NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name using InnerBrLookup. Ids 0 through 106 each
   * have a name, and any other id returns null, since SparseArray.get yields null for an absent
   * key. Example: 44 gives "presenter", and 107 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This access to InnerBrLookup.sKeys is what first runs InnerBrLookup's static block, so the
    // name table costs nothing until a conversion is asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers to consult besides this one: the data binding library's base adapters mapper
   * and three mappers from other packages. A new list and new mapper objects are created on every
   * call, so repeated calls return distinct instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below. A fifth dependency would only make the ArrayList
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Fully qualified names are used because each of these classes has the simple name
    // DataBinderMapperImpl, the same as this class, so imports would clash.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyvofen.client.business.DataBinderMapperImpl());
    result.add(new com.cyvofen.client.friend.DataBinderMapperImpl());
    result.add(new com.cyvofen.client.video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for binding-variable ids, kept in a nested class so it is built only when
   * convertBrIdToString first runs. Keys are dense from 0 to 106, which gives 107 entries, each
   * mapping to one variable name.
   */
  private static class InnerBrLookup {
    /**
     * 108 is an initial capacity. The static block stores 107 pairs, so the arrays never need to
     * grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(108);

    static {
      // Id 0 maps to "_all". The remaining ids each map to a single variable name.
      sKeys.put(0, "_all");
      sKeys.put(1, "showBack");
      sKeys.put(2, "rightIcon");
      sKeys.put(3, "showClose");
      sKeys.put(4, "viewmodel");
      // Names are case-sensitive. "viewmodel" here at 4 and "viewModel" at 62 are separate
      // variables with separate ids, and converting either id returns its own spelling.
      sKeys.put(5, "rightTitleColor");
      sKeys.put(6, "title");
      sKeys.put(7, "showRight");
      sKeys.put(8, "whiteMode");
      sKeys.put(9, "showDivider");
      sKeys.put(10, "bgColor");
      sKeys.put(11, "rightTitle");
      sKeys.put(12, "stopOnclick");
      sKeys.put(13, "backOnclick");
      sKeys.put(14, "rightOnclick");
      sKeys.put(15, "phoneClick");
      sKeys.put(16, "cancel");
      sKeys.put(17, "endIconVisibility");
      sKeys.put(18, "currentType");
      sKeys.put(19, "loadClick");
      sKeys.put(20, "bindPhone");
      sKeys.put(21, "collected");
      sKeys.put(22, "phoneNum");
      sKeys.put(23, "killClick");
      sKeys.put(24, "empty");
      sKeys.put(25, "chartData");
      sKeys.put(26, "needArrow");
      sKeys.put(27, "subTitle");
      sKeys.put(28, "dictInstalled");
      sKeys.put(29, "floatTop");
      sKeys.put(30, "isAdded");
      sKeys.put(31, "checked");
      sKeys.put(32, "fetchUser");
      sKeys.put(33, "isBeta");
      sKeys.put(34, "text");
      sKeys.put(35, "state");
      sKeys.put(36, "reEvaluation");
      sKeys.put(37, "selected");
      sKeys.put(38, "qqClick");
      sKeys.put(39, "baseWord");
      sKeys.put(40, "iconLeft");
      sKeys.put(41, "sentence");
      sKeys.put(42, "qq");
      sKeys.put(43, "highLevel");
      sKeys.put(44, "presenter");
      sKeys.put(45, "wordCount");
      sKeys.put(46, "titleItem");
      sKeys.put(47, "editmode");
      sKeys.put(48, "deform");
      sKeys.put(49, "loadFailed");
      sKeys.put(50, "wikiType");
      sKeys.put(51, "bindQQ");
      sKeys.put(52, "loading");
      sKeys.put(53, "onClickListener");
      sKeys.put(54, "click");
      sKeys.put(55, "isNewWord");
      sKeys.put(56, "jumpClick");
      sKeys.put(57, "phrase");
      sKeys.put(58, "phone");
      sKeys.put(59, "hasKilled");
      sKeys.put(60, "extendedInfo");
      sKeys.put(61, "topic");
      sKeys.put(62, "viewModel");
      sKeys.put(63, "word");
      sKeys.put(64, "redDot");
      sKeys.put(65, "hasDone");
      sKeys.put(66, "status");
      sKeys.put(67, "expandable");
      sKeys.put(68, "book");
      sKeys.put(69, "canEdit");
      sKeys.put(70, "bindWx");
      sKeys.put(71, "wechatClick");
      sKeys.put(72, "media");
      sKeys.put(73, "loadingVm");
      sKeys.put(74, "network");
      sKeys.put(75, "contentStatus");
      sKeys.put(76, "voiceClick");
      sKeys.put(77, "reportBug");
      sKeys.put(78, "isStudying");
      sKeys.put(79, "expandClick");
      sKeys.put(80, "expanded");
      sKeys.put(81, "accentFont");
      sKeys.put(82, "isReading");
      sKeys.put(83, "dark");
      sKeys.put(84, "expandContent");
      sKeys.put(85, "notificationsModel");
      sKeys.put(86, "showTrans");
      sKeys.put(87, "refreshClick");
      sKeys.put(88, "close");
      sKeys.put(89, "clickListener");
      sKeys.put(90, "retry");
      sKeys.put(91, "learnWord");
      sKeys.put(92, "basicWord");
      sKeys.put(93, "tipsContent");
      sKeys.put(94, "backClick");
      sKeys.put(95, "wechat");
      sKeys.put(96, "studymode");
      sKeys.put(97, "killed");
      sKeys.put(98, "confirm");
      sKeys.put(99, "moreDisabled");
      sKeys.put(100, "isCurrent");
      sKeys.put(101, "collectEnabled");
      sKeys.put(102, "mean");
      sKeys.put(103, "showQQ");
      sKeys.put(104, "backListener");
      sKeys.put(105, "learnWordMean");
      // The last id is 106. Any higher id, or a negative one, returns null from
      // convertBrIdToString.
      sKeys.put(106, "category");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId, held in a nested class so the HashMap is built only
   * on first use. Each key is the string that the matching case in getDataBinder compares against.
   * Each value is the R.layout id whose layoutIdMap entry leads to that case, so the three tables
   * must agree entry for entry.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 125 is only an initial capacity. HashMap rounds it up to 128 buckets, and with the default
     * load factor of 0.75 the table resizes once, to 256, when the 97th key arrives, before all
     * 125 entries are in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(125);

    static {
      // Keys take the form "layout/" plus the resource name plus "_0", the same text the switch
      // tests. If a key differed from its case's string by even one character, one view's tag
      // could succeed in getLayoutId while getDataBinder throws for it, or the reverse.
      sKeys.put("layout/activity_all_schedule_0", R.layout.activity_all_schedule);
      sKeys.put("layout/activity_audio_center_0", R.layout.activity_audio_center);
      sKeys.put("layout/activity_cyvofen_login_0", R.layout.activity_cyvofen_login);
      sKeys.put("layout/activity_bind_dialog_0", R.layout.activity_bind_dialog);
      sKeys.put("layout/activity_daka_calendar_0", R.layout.activity_daka_calendar);
      sKeys.put("layout/activity_daka_image_edit_0", R.layout.activity_daka_image_edit);
      sKeys.put("layout/activity_daka_page_0", R.layout.activity_daka_page);
      sKeys.put("layout/activity_everyday_notice_setting_0", R.layout.activity_everyday_notice_setting);
      sKeys.put("layout/activity_exam_audio_play_0", R.layout.activity_exam_audio_play);
      sKeys.put("layout/activity_force_auth_0", R.layout.activity_force_auth);
      sKeys.put("layout/activity_forcebind_0", R.layout.activity_forcebind);
      sKeys.put("layout/activity_forget_password_page_0", R.layout.activity_forget_password_page);
      sKeys.put("layout/activity_friends_0", R.layout.activity_friends);
      sKeys.put("layout/activity_introduction_page_0", R.layout.activity_introduction_page);
      sKeys.put("layout/activity_lookup_word_0", R.layout.activity_lookup_word);
      sKeys.put("layout/activity_main_tab_0", R.layout.activity_main_tab);
      // The value here is R.layout.activity_my_evaluation. Passing that id back into getDataBinder
      // maps it to constant 17 and builds ActionBarBasicBindingImpl, so the round trip from tag to
      // id to binding stays within this class.
      sKeys.put("layout/activity_my_evaluation_0", R.layout.activity_my_evaluation);
      sKeys.put("layout/activity_new_book_pickup_0", R.layout.activity_new_book_pickup);
      sKeys.put("layout/activity_new_book_schedule_0", R.layout.activity_new_book_schedule);
      sKeys.put("layout/activity_phone_bind_0", R.layout.activity_phone_bind);
      sKeys.put("layout/activity_phrase_training_group_portrait_0", R.layout.activity_phrase_training_group_portrait);
      sKeys.put("layout/activity_pick_photo_dialog_0", R.layout.activity_pick_photo_dialog);
      sKeys.put("layout/activity_reading_plan_play_0", R.layout.activity_reading_plan_play);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_scan_login_confirm_0", R.layout.activity_scan_login_confirm);
      sKeys.put("layout/activity_schedule_management_new_0", R.layout.activity_schedule_management_new);
      sKeys.put("layout/activity_settings_v2_0", R.layout.activity_settings_v2);
      sKeys.put("layout/activity_share_image_0", R.layout.activity_share_image);
      sKeys.put("layout/activity_showoff_0", R.layout.activity_showoff);
      sKeys.put("layout/activity_single_setting_fragment_0", R.layout.activity_single_setting_fragment);
      sKeys.put("layout/activity_user_edit_0", R.layout.activity_user_edit);
      sKeys.put("layout/activity_word_error_feedback_0", R.layout.activity_word_error_feedback);
      sKeys.put("layout/activity_wordlist_without_theme_0", R.layout.activity_wordlist_without_theme);
      sKeys.put("layout/capture_0", R.layout.capture);
      sKeys.put("layout/celebrate_dialog_0", R.layout.celebrate_dialog);
      sKeys.put("layout/daka_loading_layout_0", R.layout.daka_loading_layout);
      sKeys.put("layout/fragment_about_us_v2_0", R.layout.fragment_about_us_v2);
      sKeys.put("layout/fragment_base_main_0", R.layout.fragment_base_main);
      sKeys.put("layout/fragment_category_pick_up_school_0", R.layout.fragment_category_pick_up_school);
      sKeys.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
      sKeys.put("layout/fragment_edit_school_0", R.layout.fragment_edit_school);
      sKeys.put("layout/fragment_edit_school_item_0", R.layout.fragment_edit_school_item);
      sKeys.put("layout/fragment_edit_school_item_report_0", R.layout.fragment_edit_school_item_report);
      sKeys.put("layout/fragment_image_daka_0", R.layout.fragment_image_daka);
      sKeys.put("layout/fragment_image_photo_daka_0", R.layout.fragment_image_photo_daka);
      sKeys.put("layout/fragment_lookup_wiki_list_0", R.layout.fragment_lookup_wiki_list);
      sKeys.put("layout/fragment_lookup_wiki_new_0", R.layout.fragment_lookup_wiki_new);
      sKeys.put("layout/fragment_my_evaluation_0", R.layout.fragment_my_evaluation);
      sKeys.put("layout/fragment_my_evaluation_item_0", R.layout.fragment_my_evaluation_item);
      sKeys.put("layout/fragment_mycollection_0", R.layout.fragment_mycollection);
      sKeys.put("layout/fragment_mytab_0", R.layout.fragment_mytab);
      sKeys.put("layout/fragment_new_year_coin_0", R.layout.fragment_new_year_coin);
      sKeys.put("layout/fragment_pick_up_school_0", R.layout.fragment_pick_up_school);
      sKeys.put("layout/fragment_post_setting_0", R.layout.fragment_post_setting);
      sKeys.put("layout/fragment_reminder_setting_0", R.layout.fragment_reminder_setting);
      sKeys.put("layout/fragment_review_0", R.layout.fragment_review);
      sKeys.put("layout/fragment_schedule_management_book_0", R.layout.fragment_schedule_management_book);
      sKeys.put("layout/fragment_schedule_management_plan_0", R.layout.fragment_schedule_management_plan);
      sKeys.put("layout/fragment_schedule_management_plan_single_0", R.layout.fragment_schedule_management_plan_single);
      sKeys.put("layout/fragment_search_major_0", R.layout.fragment_search_major);
      sKeys.put("layout/fragment_search_position_0", R.layout.fragment_search_position);
      sKeys.put("layout/fragment_search_school_0", R.layout.fragment_search_school);
      sKeys.put("layout/fragment_setting_daka_mode_setting_0", R.layout.fragment_setting_daka_mode_setting);
      sKeys.put("layout/fragment_setting_extra_problem_setting_0", R.layout.fragment_setting_extra_problem_setting);
      sKeys.put("layout/fragment_setting_study_setting_0", R.layout.fragment_setting_study_setting);
      sKeys.put("layout/fragment_usercenter_accountbind_0", R.layout.fragment_usercenter_accountbind);
      sKeys.put("layout/fragment_usercenter_edit_phone_0", R.layout.fragment_usercenter_edit_phone);
      sKeys.put("layout/fragment_usercenter_edit_phonev2_0", R.layout.fragment_usercenter_edit_phonev2);
      sKeys.put("layout/fragment_userinfo_0", R.layout.fragment_userinfo);
      sKeys.put("layout/fragment_userinfo_edit_education_0", R.layout.fragment_userinfo_edit_education);
      sKeys.put("layout/fragment_userinfo_edit_sex_0", R.layout.fragment_userinfo_edit_sex);
      sKeys.put("layout/fragment_words_learn_0", R.layout.fragment_words_learn);
      sKeys.put("layout/image_daka_content_calendar_0", R.layout.image_daka_content_calendar);
      sKeys.put("layout/image_daka_content_poster_0", R.layout.image_daka_content_poster);
      sKeys.put("layout/image_daka_content_words_0", R.layout.image_daka_content_words);
      sKeys.put("layout/image_daka_loading_layout_0", R.layout.image_daka_loading_layout);
      sKeys.put("layout/image_daka_user_hint_dialog_0", R.layout.image_daka_user_hint_dialog);
      sKeys.put("layout/item_discovery_widget_0", R.layout.item_discovery_widget);
      sKeys.put("layout/layout_words_book_done_0", R.layout.layout_words_book_done);
      sKeys.put("layout/learning_calendarview_header_item_0", R.layout.learning_calendarview_header_item);
      sKeys.put("layout/learning_calendarview_tail_item_0", R.layout.learning_calendarview_tail_item);
      sKeys.put("layout/learning_calendarview_word_item_0", R.layout.learning_calendarview_word_item);
      sKeys.put("layout/lookup_wiki_error_msg_0", R.layout.lookup_wiki_error_msg);
      sKeys.put("layout/lookup_wiki_item_3rd_enmean_0", R.layout.lookup_wiki_item_3rd_enmean);
      sKeys.put("layout/lookup_wiki_item_button_0", R.layout.lookup_wiki_item_button);
      sKeys.put("layout/lookup_wiki_item_header_0", R.layout.lookup_wiki_item_header);
      sKeys.put("layout/lookup_wiki_item_more_sentence_0", R.layout.lookup_wiki_item_more_sentence);
      sKeys.put("layout/lookup_wiki_item_new_basicword_0", R.layout.lookup_wiki_item_new_basicword);
      sKeys.put("layout/lookup_wiki_item_new_basicword_mean_item_0", R.layout.lookup_wiki_item_new_basicword_mean_item);
      sKeys.put("layout/lookup_wiki_item_new_deform_0", R.layout.lookup_wiki_item_new_deform);
      sKeys.put("layout/lookup_wiki_item_new_detail_0", R.layout.lookup_wiki_item_new_detail);
      sKeys.put("layout/lookup_wiki_item_new_enmean_type_0", R.layout.lookup_wiki_item_new_enmean_type);
      sKeys.put("layout/lookup_wiki_item_new_mean_0", R.layout.lookup_wiki_item_new_mean);
      sKeys.put("layout/lookup_wiki_item_new_phrase_0", R.layout.lookup_wiki_item_new_phrase);
      sKeys.put("layout/lookup_wiki_item_new_phrase_element_0", R.layout.lookup_wiki_item_new_phrase_element);
      sKeys.put("layout/lookup_wiki_item_new_pictogram_0", R.layout.lookup_wiki_item_new_pictogram);
      sKeys.put("layout/lookup_wiki_item_new_sentence_0", R.layout.lookup_wiki_item_new_sentence);
      sKeys.put("layout/lookup_wiki_item_new_single_sentence_0", R.layout.lookup_wiki_item_new_single_sentence);
      sKeys.put("layout/lookup_wiki_item_new_text_0", R.layout.lookup_wiki_item_new_text);
      sKeys.put("layout/lookup_wiki_item_new_title_0", R.layout.lookup_wiki_item_new_title);
      sKeys.put("layout/lookup_wiki_item_new_tv_0", R.layout.lookup_wiki_item_new_tv);
      sKeys.put("layout/lookup_wiki_item_new_word_compare_0", R.layout.lookup_wiki_item_new_word_compare);
      sKeys.put("layout/lookup_wiki_item_phrase_0", R.layout.lookup_wiki_item_phrase);
      sKeys.put("layout/lookup_wiki_item_pictogram_0", R.layout.lookup_wiki_item_pictogram);
      sKeys.put("layout/lookup_wiki_item_sentence_0", R.layout.lookup_wiki_item_sentence);
      sKeys.put("layout/lookup_wiki_item_text_0", R.layout.lookup_wiki_item_text);
      sKeys.put("layout/lookup_wiki_item_tv_0", R.layout.lookup_wiki_item_tv);
      sKeys.put("layout/lookup_wiki_item_word_compare_0", R.layout.lookup_wiki_item_word_compare);
      sKeys.put("layout/lookup_wiki_item_word_deform_0", R.layout.lookup_wiki_item_word_deform);
      sKeys.put("layout/lookup_wiki_item_word_topic_0", R.layout.lookup_wiki_item_word_topic);
      sKeys.put("layout/lookup_wiki_sentence_element_0", R.layout.lookup_wiki_sentence_element);
      sKeys.put("layout/lookup_wiki_word_deform_element_0", R.layout.lookup_wiki_word_deform_element);
      sKeys.put("layout/lookup_wiki_word_deform_element_title_0", R.layout.lookup_wiki_word_deform_element_title);
      sKeys.put("layout/maintab_button_area_0", R.layout.maintab_button_area);
      sKeys.put("layout/mytab_setting_account_item_0", R.layout.mytab_setting_account_item);
      sKeys.put("layout/mytab_setting_basic_item_0", R.layout.mytab_setting_basic_item);
      sKeys.put("layout/mytab_setting_switch_item_0", R.layout.mytab_setting_switch_item);
      sKeys.put("layout/plan_words_learn_0", R.layout.plan_words_learn);
      sKeys.put("layout/pop_point_window_layout_0", R.layout.pop_point_window_layout);
      sKeys.put("layout/schedule_book_item_0", R.layout.schedule_book_item);
      sKeys.put("layout/schedule_book_item_plus_0", R.layout.schedule_book_item_plus);
      sKeys.put("layout/schedule_category_divier_0", R.layout.schedule_category_divier);
      sKeys.put("layout/schedule_category_item_0", R.layout.schedule_category_item);
      sKeys.put("layout/showoff_drag_view_0", R.layout.showoff_drag_view);
      // This is the last of the 125 entries. Each layoutIdMap key appears here exactly once as a
      // value, so every owned layout can be reached both by resource id and by tag.
      sKeys.put("layout/showoff_drag_view_card_0", R.layout.showoff_drag_view_card);
    }
  }
}
