/*
 * Shows the phrase groups as a two-column card grid under a full-width header. onCreate builds the
 * views and posts a delayed spinner, and onStart asks PhraseGroupDataSource to load.
 * onPhraseGroupsLoaded hides the spinner, reveals the grid and stores the groups, learnt flags and
 * group ids that GroupAdapter reads. Tapping a card opens PhraseTrainingActivity at that group's
 * index within groupIds. The header view is kept as a weak PhraseGroupPresenter reference so that
 * onDestroy can release it.
 */
package com.cyvofen.main.phrasetraining.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.base.BaseActivity;
import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.business.stats.merger.CountMerger;
import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.main.phrasetraining.data.PhraseGroupPresenter;
import com.cyvofen.main.phrasetraining.data.source.PhraseGroupDataSource;
import com.cyvofen.main.phrasetraining.data.bean.PhraseGroup;
import com.cyvofen.main.phrasetraining.view.PhraseGroupHeader;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.PhraseTrainingGroupPortraitBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PhraseGroupActivity extends BaseActivity implements PhraseGroupDataSource.PhraseGroupDataListener {

    private View rootView;

    private RecyclerView gridView;

    private List<PhraseGroup> phraseGroups;

    /**
     * Learnt flag per group, keyed by group id rather than by list position.
     */
    private SparseArray<Boolean> learntStates;

    private ImageView loadProgress;

    private GroupAdapter adapter;

    private PhraseGroupDataSource dataSource;

    private Handler handler = new Handler();

    private ProgressDelayTask loadTask;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PhraseGroupActivity.class));
    }

    private PhraseTrainingGroupPortraitBinding binding;

    /**
     * Ids of phraseGroups in list order, handed whole to PhraseTrainingActivity together with the
     * tapped index.
     */
    private ArrayList<Integer> groupIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phrase_training_group_portrait);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads the groups and learnt flags;
        // each result after the first goes through notifyDataSetChanged.
        dataSource.load();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (headerRef != null) {
            PhraseGroupPresenter presenter;
            // The header may already have been collected, so release is called only if it is still
            // reachable.
            if ((presenter = headerRef.get()) != null) {
                presenter.release();
            }
        }
    }

    private void initViews() {
        binding.includedBinding.setLeftClickListener(this::onBackClick);
        gridView = (RecyclerView)findViewById(R.id.phrase_group_grid);
        gridView.setHasFixedSize(true);
        gridView.setLayoutManager(new GridLayoutManager(this, 2));
        // Hidden until the first load result arrives, when onPhraseGroupsLoaded fades it in.
        gridView.setVisibility(View.GONE);
        loadProgress = (ImageView)findViewById(R.id.phrase_group_load_progress);
        loadTask = new ProgressDelayTask(this);
        // The spinner appears only if no result arrives within 500 ms; onPhraseGroupsLoaded
        // removes this task, so a fast load never shows it.
        handler.postDelayed(loadTask, 500);
        // The data source reads from the app assets and reports back through onPhraseGroupsLoaded
        // on this activity.
        dataSource = new PhraseGroupDataSource.PhraseGroupDataSourceBuilder().setAssets(getAssets()).setListener(this).build();
    }

    private void onBackClick(View  view) {
        PhraseGroupActivity.this.finish();
    }

    private class GroupAdapter extends RecyclerView.Adapter {

        private static final int VIEW_TYPE_HEADER = 0;

        private static final int VIEW_TYPE_LEFT = 1;

        private static final int VIEW_TYPE_RIGHT = 2;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGroup((CardViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            // One extra item for the header at position 0.
            return phraseGroups.size() + 1;
        }

        public void bindGroup(CardViewHolder holder, final int position) {
            // The header holder has no card views to fill.
            if (isHeaderPosition(position)) {
                return;
            }
            // The label uses the adapter position, which is the group index plus one: position 1
            // shows 01, and position 12 shows 12.
            String groupString = getString(R.string.phrase_group_course, String.format("%02d", position));
            holder.indexView.setText(groupString);
            int phraseIndex = 0;
            // The group at position p is phraseGroups[p - 1] because the header takes slot 0; each
            // phrase fills the next of the eight text views in order.
            for (PhraseGroup.Phrase phrase : phraseGroups.get(position - 1).getPhrases()) {
                holder.phraseViews[phraseIndex++].setText(phrase.getWord());
            }
            // Blanks the remaining views, since a recycled holder may still show words from a
            // group with more phrases.
            while (phraseIndex < holder.phraseViews.length) {
                holder.phraseViews[phraseIndex++].setText("");
            }
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the zero-based group index, which matches the order of groupIds.
                    PhraseTrainingActivity.start(PhraseGroupActivity.this, groupIds, position - 1);
                    StatsManager.getInstance().createEvent(1, "review_phrase_count", "review", "count").addValue("count", 1).addValue("count_id", "c_review_phrase_training").setListener(CountMerger.getInstance()).send(PhraseGroupActivity.this);
                }
            });
            // Looks up the learnt flag by group id and sets the marker explicitly either way, so a
            // recycled holder never keeps an earlier card's state.
            if (learntStates.get(phraseGroups.get(position - 1).getGroupId())) {
                holder.learntView.setVisibility(View.VISIBLE);
            } else {
                holder.learntView.setVisibility(View.GONE);
            }
        }

        public CardViewHolder createHolder(ViewGroup parent, final int viewType) {
            if (viewType == VIEW_TYPE_HEADER) {
                // The header gets the ids of all loaded groups; phraseGroups is already set here
                // because the adapter is only created inside onPhraseGroupsLoaded.
                List<Integer> ids = new ArrayList<>(phraseGroups.size());
                for (PhraseGroup group : phraseGroups) {
                    ids.add(group.getGroupId());
                }
                PhraseGroupHeader header = (PhraseGroupHeader)LayoutInflater.from(parent.getContext()).inflate(R.layout.phrase_group_header_portrait, parent, false);
                header.setGroupIds(ids);
                // The header is stored through its PhraseGroupPresenter type so that onDestroy can
                // call release on it.
                headerRef = new WeakReference<>(header);
                return new CardViewHolder(header);
            } else if (VIEW_TYPE_LEFT == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phrase_group_card_left, parent, false);
                return new CardViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phrase_group_card_right, parent, false);
                return new CardViewHolder(view);
            }
        }

        // Position 0 is the header; the cards after it alternate between the left and right column.
        @Override
        public int getItemViewType(final int position) {
            if (isHeaderPosition(position)) {
                return VIEW_TYPE_HEADER;
            } else {
                // Position 1 goes to the left layout, 2 to the right, and 3 to the left again, so
                // odd positions use the left card.
                if (position % 2 == 0) {
                    return VIEW_TYPE_RIGHT;
                } else {
                    return VIEW_TYPE_LEFT;
                }
            }
        }

        public boolean isHeaderPosition(final int position) {
            return position == 0;
        }
    }

    private class CardViewHolder extends RecyclerView.ViewHolder {

        private static final int PHRASE_COUNT = 8;

        private TextView indexView;
        private TextView[] phraseViews;
        private View cardView;
        private View learntView;

        public CardViewHolder(View view) {
            super(view);
            // Header holders leave every card field null, and bindGroup returns before touching
            // them.
            if (view instanceof PhraseGroupHeader) {
                return;
            }
            cardView = view.findViewById(R.id.phrase_group_card);
            ThemeResUtil.setCardBg(view.getContext(), cardView);
            indexView = (TextView)view.findViewById(R.id.phrase_group_index);
            ThemeResUtil.setProgress(view.getContext(), indexView);
            phraseViews = new TextView[PHRASE_COUNT];
            for (int index = 0; index < PHRASE_COUNT; index++) {
                // Resolves phrase_group_phrase_0 through phrase_group_phrase_7 by name, so both
                // card layouts need all eight ids.
                phraseViews[index] = (TextView)view.findViewById(getResources().getIdentifier("phrase_group_phrase_" + index, "id", "com.veldetro.andriod.care"));
            }
            learntView = view.findViewById(R.id.phrase_group_learnt);
        }
    }

    // Shows the progress indicator only when loading takes longer than the posted delay.
    private static class ProgressDelayTask implements Runnable {

        final WeakReference<PhraseGroupActivity> activityRef;

        ProgressDelayTask(PhraseGroupActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            PhraseGroupActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.loadProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPhraseGroupsLoaded(boolean isOk, List<PhraseGroup> groups, SparseArray<Boolean> learntStates) {
        // Cancels the delayed spinner in case it has not fired yet.
        handler.removeCallbacks(loadTask);
        // Fades the spinner out only if it was actually shown.
        if (loadProgress.getVisibility() == View.VISIBLE) {
            loadProgress.setVisibility(View.GONE);
            loadProgress.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        }
        if (gridView.getVisibility() != View.VISIBLE) {
            gridView.setVisibility(View.VISIBLE);
            gridView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        }
        // On failure the grid is still revealed but keeps its earlier contents, or none on a first
        // load, and the stored fields stay unchanged.
        if (!isOk) {
            ToastUtil.showToast(R.string.phrase_training_load_failed, Toast.LENGTH_SHORT);
            return;
        }
        this.phraseGroups = groups;
        this.learntStates = learntStates;
        this.groupIds = new ArrayList<>(phraseGroups.size());
        for (PhraseGroup group : phraseGroups) {
            groupIds.add(group.getGroupId());
        }
        // The adapter and layout manager are set up once, on the first successful load; later
        // loads only refresh the existing adapter.
        if (adapter == null) {
            adapter = new GroupAdapter();
            final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header spans both columns (span count 2), and every card takes one.
                    return adapter.isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
                }
            });
            gridView.setLayoutManager(layoutManager);
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Weak reference to the header, set in createHolder and read in onDestroy.
     */
    private WeakReference<PhraseGroupPresenter> headerRef;
}
