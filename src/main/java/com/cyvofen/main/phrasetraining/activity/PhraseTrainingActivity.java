/*
 * Runs a phrase-training course as a sequence of fragments in one container. onCreate reads the
 * phrase groups from assets on an io thread and keeps those whose ids were passed. startCourse
 * then fetches each word's resource over RPC and downloads missing pictures before the first card
 * appears. Fragments report back through FragmentListener, and onNextStep drives the steps: card,
 * then pick, back to the card on a repeat, on to the next word, then matching and the finished
 * screen. currentQuestion is replaced before each fragment is shown, so every fragment sees the
 * question for its own step.
 */
package com.cyvofen.main.phrasetraining.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cyvofen.base.BaseFragmentActivity;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.http.download.DownloadTask;
import com.cyvofen.main.phrasetraining.data.bean.PhraseGroup;
import com.cyvofen.main.phrasetraining.data.bean.PhraseQuestion;
import com.cyvofen.main.phrasetraining.data.bean.PhraseTopic;
import com.cyvofen.main.phrasetraining.data.source.PhraseGroupDataSource;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.TopicResourceV2;
import com.veldetro.andriod.care.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One phrase-training course. For each word of the course: its card (picture, meaning,
 * sentence), then a pick-the-picture question; a wrong pick shows the card again and repeats the
 * question. Then the words are matched to their pictures, and a summary ends the course.
 */
public class PhraseTrainingActivity extends BaseFragmentActivity implements PhraseBaseFragment.FragmentListener {

    private static final String EXTRA_GROUP_IDS = "group_ids";
    private static final String EXTRA_INDEX = "index";
    /**
     * These are the steps onNextStep moves through; once it reaches STEP_DONE it makes no further
     * changes.
     */
    private static final int STEP_CARD = 0;
    private static final int STEP_PICK = 1;
    private static final int STEP_MATCH = 2;
    private static final int STEP_DONE = 3;

    public PhraseQuestion currentQuestion;
    /**
     * Loaded topics by id. Each topic is filled in once and kept across courses, so a topic seen
     * in an earlier course is never fetched again.
     */
    public final Map<Integer, PhraseTopic> topicResources = new HashMap<>();
    public AudioPlayer audioPlayer;
    public int courseIndex;
    public List<PhraseGroup> phraseGroups;

    private int step;
    private int wordIndex;
    /**
     * Counts the answers reported right through onAnswer. It is reset when a course finishes
     * loading.
     */
    private int rightAnswers;
    private Subscription loading;

    public static void start(Context context, ArrayList<Integer> groupIds, int index) {
        context.startActivity(new Intent(context, PhraseTrainingActivity.class)
                .putIntegerArrayListExtra(EXTRA_GROUP_IDS, groupIds).putExtra(EXTRA_INDEX, index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.placeholder);
        setContentView(container);
        audioPlayer = new AudioPlayer(this);
        // Without the extra, the first course (index 0) is used.
        courseIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        final List<Integer> ids = getIntent().getIntegerArrayListExtra(EXTRA_GROUP_IDS);
        loading = Observable.fromCallable(() -> {
            List<PhraseGroup> groups = new ArrayList<>();
            for (PhraseGroup group : PhraseGroupDataSource.readGroups(getAssets())) {
                // A missing id list keeps every group. Groups stay in asset order, not in the
                // order of the ids.
                if (ids == null || ids.contains(group.getGroupId())) {
                    groups.add(group);
                }
            }
            return groups;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(groups -> {
            phraseGroups = groups;
            startCourse();
        }, this::onLoadFailed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends whichever load is current, so its result can't reach a destroyed activity, and then
        // releases the player.
        loading.unsubscribe();
        audioPlayer.release();
    }

    /** Loads the course's words (and their pictures), then shows the first word's card. */
    private void startCourse() {
        // courseIndex must be a valid index into phraseGroups. It is read here, before the
        // background work starts.
        final List<PhraseGroup.Phrase> phrases = phraseGroups.get(courseIndex).getPhrases();
        loading = Observable.fromCallable(() -> {
            ResourceService.Client client = new RpcRequest<ResourceService.Client>("/rpc/resource_api").build();
            DownloadTask download = new DownloadTask.Builder().build();
            for (PhraseGroup.Phrase phrase : phrases) {
                if (!topicResources.containsKey(phrase.getTopicId())) {
                    TopicResourceV2 res = client.get_topic_resource_v2(phrase.getTopicId(), 0);
                    PhraseTopic topic = new PhraseTopic(phrase.getTopicId(), res);
                    File image = new File(PathUtil.BCZ_HOME + topic.getWordImage());
                    // A picture already on disk is not downloaded again, and a resource without
                    // media gets no download.
                    if (!image.exists() && res.media != null) {
                        image.getParentFile().mkdirs();
                        download.setLocalPath(image.getPath());
                        download.download(res.media.tv_snapshot_path);
                    }
                    topicResources.put(phrase.getTopicId(), topic);
                }
            }
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ok -> {
            wordIndex = 0;
            rightAnswers = 0;
            // Progress restarts at the first word only once every word of the course is loaded.
            showCard(false);
        }, this::onLoadFailed);
    }

    private void onLoadFailed(Throwable e) {
        Logger2.error("PhraseTrainingActivity", "load", e);
        ToastUtil.showToast(R.string.phrase_training_load_failed, Toast.LENGTH_SHORT);
        // Any load failure, whether of the group list or of a course, ends the activity after a
        // toast.
        finish();
    }

    private List<Integer> courseTopicIds() {
        List<Integer> ids = new ArrayList<>();
        for (PhraseGroup.Phrase phrase : phraseGroups.get(courseIndex).getPhrases()) {
            ids.add(phrase.getTopicId());
        }
        return ids;
    }

    private void showCard(boolean again) {
        step = STEP_CARD;
        int topicId = courseTopicIds().get(wordIndex);
        // A card question has no other options.
        currentQuestion = new PhraseQuestion(topicId, Collections.<Integer>emptyList());
        show(PhraseWikiFragment.newInstance(again));
    }

    /** The word's picture among three other words' pictures of the course. */
    private void showPick() {
        step = STEP_PICK;
        List<Integer> others = courseTopicIds();
        // remove with an int removes by position, so the current word drops out and the rest
        // become candidates. With five words and wordIndex 1, the four others are shuffled and
        // three are kept. A one-word course gets no other pictures.
        Integer topicId = others.remove(wordIndex);
        Collections.shuffle(others);
        currentQuestion = new PhraseQuestion(topicId, others.subList(0, Math.min(3, others.size())));
        show(PhraseImageSelectFragment.newInstance());
    }

    private void showMatch() {
        step = STEP_MATCH;
        List<Integer> ids = courseTopicIds();
        Collections.shuffle(ids);
        List<Integer> shown = ids.subList(0, Math.min(3, ids.size()));
        // Takes up to three random words of the course, and the first of them becomes the
        // question's topic.
        currentQuestion = new PhraseQuestion(shown.get(0), shown);
        show(PhraseChoiceFragment.newInstance());
    }

    private void show(Fragment fragment) {
        // commitAllowingStateLoss lets a step that arrives after onSaveInstanceState, such as a
        // late load result, replace the fragment instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onNextStep(int nextStep, Object arg1) {
        // The first matching branch wins. nextStep matters only on a pick, where 1 shows the same
        // word's card again with again set.
        if (step == STEP_CARD) {
            showPick();
        } else if (step == STEP_PICK && nextStep == 1) {
            showCard(true);
        } else if (step == STEP_PICK && ++wordIndex < courseTopicIds().size()) {
            showCard(false);
        } else if (step == STEP_PICK) {
            showMatch();
        } else if (step == STEP_MATCH) {
            step = STEP_DONE;
            // The group is marked learnt as soon as the match step reports, before the finished
            // screen appears.
            PhraseGroupDataSource.markLearnt(phraseGroups.get(courseIndex).getGroupId());
            ToastUtil.showToast("答对 " + rightAnswers + " 题", Toast.LENGTH_SHORT);
            show(PhraseFinishedFragment.newInstance());
        }
    }

    @Override
    public void onAnswer(boolean right) {
        rightAnswers += right ? 1 : 0;
    }

    @Override
    public void onBackToList() {
        finish();
    }

    @Override
    public void onContinueNextCourse(Fragment fragment) {
        // Wraps around, so after the last course the first one starts again.
        courseIndex = (courseIndex + 1) % phraseGroups.size();
        startCourse();
    }
}
