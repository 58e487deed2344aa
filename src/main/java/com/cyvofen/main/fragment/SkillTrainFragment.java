/*
 * Builds the skill-training menu: createView inflates the layout and wires two media entries and
 * the practice items with icon, title, subtitle and this fragment as click listener. onResume
 * refreshes each practice item's count against its cap, both read per dictionary id, and re-checks
 * whether the phrase item is shown. onClick maps the clicked view id to an open method, which
 * starts the matching screen and then logs statistics. The item fields are assigned in createView,
 * which runs from onCreateView before onResume, so the refresh can rely on them.
 */
package com.cyvofen.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.stats.EntryStats;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.stats.events.PageEventTracker;
import com.cyvofen.client.business.util.DeviceUtil;
import com.cyvofen.client.fm.activity.AudioCenterActivity;
import com.cyvofen.client.video.activity.WordTVActivity;
import com.cyvofen.main.customview.SkillTrainingMainItemView;
import com.cyvofen.main.phrasetraining.activity.PhraseGroupActivity;
import com.cyvofen.main.plusreview.activity.DefaultPreloadActivity;
import com.cyvofen.main.progress.ReviewPlanner;
import com.cyvofen.main.selftest.activity.SelfTestActivity;
import com.cyvofen.main.utils.ItemCapUtils;
import com.veldetro.andriod.care.R;

public class SkillTrainFragment extends Fragment implements View.OnClickListener {

    /**
     * Cap argument for the two spelling items in onResume, used in place of the 50 passed for the
     * others.
     */
    private static final int SPELL_LIMIT = 20;

    private float scale;
    /**
     * Practice items assigned in createView and read again in onResume and updatePhraseVisibility.
     */
    private SkillTrainingMainItemView enMeanItem;
    private SkillTrainingMainItemView cnWordItem;
    private SkillTrainingMainItemView hearRecognizeItem;
    private SkillTrainingMainItemView spellItem;
    private SkillTrainingMainItemView spellReviewItem;
    private SkillTrainingMainItemView fullSpellItem;
    private SkillTrainingMainItemView walkListenItem;
    private SkillTrainingMainItemView selfTestItem;
    private SkillTrainingMainItemView readReviewItem;
    private SkillTrainingMainItemView phraseReviewItem;

    /**
     * Creates the fragment without an arguments bundle.
     */
    public static SkillTrainFragment newInstance(){
        SkillTrainFragment fragment = new SkillTrainFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    /**
     * Runs on every return to this screen, so counts stored while another screen was in front are
     * shown without rebuilding the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        final int dict_id;
        dict_id = UserManager.getInstance().getDictId();
        // Each block builds a count key from the dictionary id and a numeric type, reads the
        // stored count and its cap, and shows the count wrapped into the cap. Example with a cap
        // of 50: a count of 120 shows 20, 100 shows 0, and exactly 50 stays 50 because only counts
        // above the cap wrap. A cap of 0 skips the modulo, which would otherwise throw
        // ArithmeticException, and the raw count is shown.
        final String key1 = ReviewPlanner.getCountKey(dict_id, 3);
        final int max_limit1 = ItemCapUtils.getLimit(3, 50);
        int value1 = UserManager.getInstance().getInt(key1);
        int origin_value1 = value1;
        if (value1 > max_limit1 && max_limit1 != 0) {
            origin_value1 = value1 % max_limit1;
        }
        enMeanItem.setCount(origin_value1, max_limit1);

        // Same wrap as above, applied to the cn_word item.
        final String key2 = ReviewPlanner.getCountKey(dict_id, 24);
        final int max_limit2 = ItemCapUtils.getLimit(24, 50);
        int value2 = UserManager.getInstance().getInt(key2);
        int origin_value2 = value2;
        if (value2 > max_limit2 && max_limit2 != 0) {
            origin_value2 = value2 % max_limit2;
        }
        cnWordItem.setCount(origin_value2, max_limit2);

        // The dictionary id is read again here; the remaining blocks use this second read.
        final int dict_id2;
        dict_id2 = UserManager.getInstance().getDictId();
        final String key3 = ReviewPlanner.getCountKey(dict_id2, 23);
        final int max_limit3 = ItemCapUtils.getLimit(23, 50);
        int value3 = UserManager.getInstance().getInt(key3);
        int origin_value3 = value3;
        if (value3 > max_limit3 && max_limit3 != 0) {
            origin_value3 = value3 % max_limit3;
        }
        hearRecognizeItem.setCount(origin_value3, max_limit3);

        final String key4 = ReviewPlanner.getCountKey(dict_id2, 21);
        final int max_limit4 = ItemCapUtils.getLimit(21, 50);
        int value4 = UserManager.getInstance().getInt(key4);
        int origin_value4 = value4;
        if (value4 > max_limit4 && max_limit4 != 0) {
            origin_value4 = value4 % max_limit4;
        }
        spellItem.setCount(origin_value4, max_limit4);

        final String key5 = ReviewPlanner.getCountKey(dict_id2, 22);
        // Passes SPELL_LIMIT (20) rather than 50 to getLimit; with a resulting cap of 20, a count
        // of 45 shows 5.
        final int max_limit5 = ItemCapUtils.getLimit(22, SPELL_LIMIT);
        int value5 = UserManager.getInstance().getInt(key5);
        int origin_value5 = value5;
        if (value5 > max_limit5 && max_limit5 != 0) {
            origin_value5 = value5 % max_limit5;
        }
        spellReviewItem.setCount(origin_value5, max_limit5);

        final String key6 = ReviewPlanner.getCountKey(dict_id2, 4);
        // Same SPELL_LIMIT argument as the spellReviewItem block.
        final int max_limit6 = ItemCapUtils.getLimit(4, SPELL_LIMIT);
        int value6 = UserManager.getInstance().getInt(key6);
        int origin_value6 = value6;
        if (value6 > max_limit6 && max_limit6 != 0) {
            origin_value6 = value6 % max_limit6;
        }
        fullSpellItem.setCount(origin_value6, max_limit6);

        final String key7 = ReviewPlanner.getCountKey(dict_id2, 5);
        final int max_limit7 = ItemCapUtils.getLimit(5, 50);
        int value7 = UserManager.getInstance().getInt(key7);
        int origin_value7 = value7;
        if (value7 > max_limit7 && max_limit7 != 0) {
            origin_value7 = value7 % max_limit7;
        }
        readReviewItem.setCount(origin_value7, max_limit7);

        // Re-evaluated on resume so a change of dictionary or of the stored flag takes effect when
        // the user returns.
        updatePhraseVisibility();
    }

    /**
     * Shows the phrase item only when the dictionary id is 16 or 31, DeviceUtil.isDuoQin is false
     * and the stored user.has_word_friends value is non-zero; any other combination hides it.
     */
    void updatePhraseVisibility() {
        int dict_id = UserManager.getInstance().getDictId();
        boolean isPhraseEnabledWord = (dict_id == 16) ||(dict_id == 31);
        boolean isPhraseEnabledUser =
                !DeviceUtil.isDuoQin() && (0 != PrefsDb.getLong(getActivity(), "user.has_word_friends"));
        if (isPhraseEnabledWord && isPhraseEnabledUser) {
            phraseReviewItem.setVisibility(View.VISIBLE);
        }
        else {
            phraseReviewItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching; the Fragment framework adds the returned view to the
        // container.
        View view =  inflater.inflate(R.layout.fragment_skill_train, container, false);

        // Media entries are wired first, then each practice item is found by id and configured
        // through its chained with* calls; every item reports clicks to onClick.
        setupEntries(view);
        walkListenItem = (SkillTrainingMainItemView) view.findViewById(R.id.walk_listen);
        walkListenItem.withIcon(R.drawable.ic_skill_training_walk_listen)
                .withTitle(R.string.walk_listen_title).withClickListener(this);
        selfTestItem = (SkillTrainingMainItemView) view.findViewById(R.id.self_test);
        selfTestItem.withIcon(R.drawable.ic_skill_training_self_test)
                .withTitle(R.string.self_test_title).withClickListener(this);
        enMeanItem = (SkillTrainingMainItemView) view.findViewById(R.id.en_mean);
        enMeanItem.withIcon(R.drawable.ic_skill_training_en_to_cn)
                .withTitle(R.string.en_mean_title).withSubtitle(R.string.en_mean_subtitle)
                .withClickListener(this);
        cnWordItem = (SkillTrainingMainItemView) view.findViewById(R.id.cn_word);
        cnWordItem.withIcon(R.drawable.ic_skill_training_cn_to_en)
                .withTitle(R.string.cn_word_title).withSubtitle(R.string.cn_word_subtitle)
                .withClickListener(this);
        hearRecognizeItem = (SkillTrainingMainItemView) view.findViewById(R.id.hear_recognize);
        hearRecognizeItem.withIcon(R.drawable.ic_skill_training_hear_recognize)
                .withTitle(R.string.hear_recognize_title).withSubtitle(R.string.hear_recognize_subtitle)
                .withClickListener(this);
        spellItem = (SkillTrainingMainItemView) view.findViewById(R.id.spell);
        spellItem.withIcon(R.drawable.ic_skill_training_spell)
                .withTitle(R.string.spell_title).withSubtitle(R.string.spell_subtitle)
                .withClickListener(this);

        spellReviewItem = (SkillTrainingMainItemView) view.findViewById(R.id.spell_review);
        spellReviewItem.withIcon(R.drawable.ic_skill_training_spell_review)
                .withTitle(R.string.spell_review_title).withSubtitle(R.string.spell_review_subtitle).withClickListener(this);

        fullSpellItem = (SkillTrainingMainItemView) view.findViewById(R.id.full_spell);
        fullSpellItem.withIcon(R.drawable.ic_skill_training_full_spell)
                .withTitle(R.string.full_spell_title).withSubtitle(R.string.full_spell_subtitle).withClickListener(this);

        readReviewItem = (SkillTrainingMainItemView) view.findViewById(R.id.read_review);
        readReviewItem.withIcon(R.drawable.ic_skill_training_read_review)
                .withTitle(R.string.read_review_title).withSubtitle(R.string.read_review_subtitle).withClickListener(this);

        phraseReviewItem = (SkillTrainingMainItemView) view.findViewById(R.id.phrase_review);
        // The phrase item reuses the cn_word subtitle string.
        phraseReviewItem.withIcon(R.drawable.ic_skill_training_phrase)
                .withTitle(R.string.phrase_review_title).withSubtitle(R.string.cn_word_subtitle).withClickListener(this);

        // Sets the initial visibility before the first onResume.
        updatePhraseVisibility();

        return view;
    }

    private void placeholder() {
    }

    /**
     * Both media entries share an inner layout with title and image ids, so each child is looked
     * up inside its own entry view.
     */
    private void setupEntries(View rootView) {
        int tvItemBgResId = R.drawable.bg_skill_training_item_video;
        int fmItemBgResId = R.drawable.bg_skill_training_item_fm;

        View tvItem, fmItem;
        tvItem = rootView.findViewById(R.id.word_tv);
        tvItem.setBackgroundResource(tvItemBgResId);
        fmItem = rootView.findViewById(R.id.word_fm);
        fmItem.setBackgroundResource(fmItemBgResId);

        TextView tvItemTitle = (TextView) tvItem.findViewById(R.id.title);
        tvItemTitle.setText(R.string.skill_training_tv);
        ImageView tvItemImage = (ImageView) tvItem.findViewById(R.id.image);
        tvItemImage.setImageResource(R.drawable.review_wordstv);

        TextView fmItemTitle = (TextView) fmItem.findViewById(R.id.title);
        fmItemTitle.setText(R.string.skill_training_fm);
        ImageView fmItemImage = (ImageView) fmItem.findViewById(R.id.image);
        fmItemImage.setImageResource(R.drawable.review_wordsradio);

        tvItem.setOnClickListener(this);
        fmItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Each of the twelve views registered in createView and setupEntries has a case here, and
        // each case hands off to one open method.
        switch (v.getId()) {
            case R.id.word_tv:
                openWordTv();
                break;
            case R.id.word_fm:
                openFm();
                break;
            case R.id.en_mean:
                openEnMeanReview();
                break;
            case R.id.hear_recognize:
                openListenReview();
                break;
            case R.id.spell:
                openSpell();
                break;
            case R.id.spell_review:
                openSpellCombine();
                break;
            case R.id.full_spell:
                openFullSpell();
                break;
            case R.id.self_test:
                openSelfTest();
                break;
            case R.id.walk_listen:
                openSpeedListen();
                break;
            case R.id.cn_word:
                openMeanToWord();
                break;
            case R.id.read_review:
                openReadReview();
                break;
            case R.id.phrase_review:
                openPhraseReview();
                break;
        }
    }

    /**
     * Only this entry starts its screen with an explicit Intent; the others go through static
     * start helpers.
     */
    private void openWordTv() {
        Intent intent = new Intent(getActivity(), WordTVActivity.class);
        getActivity().startActivity(intent);

        EntryStats.logTvEntry(getActivity());

        // Each entry passes its own name strings to logButtonEvent, so clicks are counted per
        // button.
        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "tv_entry",
                "tv", "btn_click",
                "b_media_tv");

        // Only the TV and radio entries also report a page event under main-study.
        PageEventTracker.track("main-study", "tv-click");
    }

    private void openFm() {
        AudioCenterActivity.start(getActivity());

        EntryStats.logFmEntry(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "fm_entry",
                "fm", "btn_click",
                "b_media_fm");

        PageEventTracker.track("main-study", "radio-click");
    }

    private void openEnMeanReview() {
        DefaultPreloadActivity.startEnMeanReview(getActivity());

        EntryStats.logReviewEntry(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "review_en_mean_entry",
                "review", "btn_click",
                "b_review_en2mean");

    }

    private void openListenReview() {
        DefaultPreloadActivity.startListenReview(getActivity());

        // Shares logReviewEntry with the English-meaning entry, so that EntryStats call is the
        // same for both.
        EntryStats.logReviewEntry(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "review_listen_entry",
                "review", "btn_click",
                "b_review_listen");
    }

    private void openSpeedListen() {
        // Speed listening logs only to StatsManager, with no EntryStats call.
        DefaultPreloadActivity.startSpeedListen(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "review_speed_listen_entry",
                "review", "btn_click",
                "b_speed_listen");
    }

    private void openMeanToWord() {
        DefaultPreloadActivity.startMeanToWord(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "review_mean_to_word",
                "review", "btn_click",
                "b_review_mean_to_word");
    }

    private void openReadReview() {
        DefaultPreloadActivity.startReadReview(getActivity());

        // Read review has its own EntryStats counter, separate from logReviewEntry.
        EntryStats.logReadReviewEntry(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "review_read_entry",
                "review", "btn_click",
                "b_review_read");
    }

    private void openSpell() {
        DefaultPreloadActivity.startSpell(getActivity());

        EntryStats.logSpellEntry(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "review_spell_entry",
                "review", "btn_click",
                "b_review_spell");
    }

    private void openSpellCombine() {
        DefaultPreloadActivity.startSpellCombine(getActivity());

        // All three spelling entries log through logSpellEntry; only their StatsManager names tell
        // them apart.
        EntryStats.logSpellEntry(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "review_spell_combine_entry",
                "review", "btn_click",
                "b_review_spell_combine");
    }

    private void openFullSpell() {
        DefaultPreloadActivity.startFullSpell(getActivity());

        EntryStats.logSpellEntry(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "review_full_spell_entry",
                "review", "btn_click",
                "b_full_spell");
    }

    private void openPhraseReview() {
        // Starts its own activity rather than a DefaultPreloadActivity mode, and logs only to
        // StatsManager.
        PhraseGroupActivity.start(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "review_phrase_training",
                "review", "btn_click",
                "b_review_phrase_training"
        );
    }

    private void openSelfTest() {
        // Self-test also logs only to StatsManager.
        SelfTestActivity.start(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "review_self_check_entry",
                "review", "btn_click",
                "b_self_check");
    }

    private void openMatchReview() {
        DefaultPreloadActivity.startMatchReview(getActivity());

        // Logs through logMatchEntry, an EntryStats counter no other entry here calls.
        EntryStats.logMatchEntry(getActivity());

        StatsManager.getInstance().logButtonEvent(getActivity(),
                1, "review_match_entry",
                "review", "btn_click",
                "b_review_match");
    }
}
