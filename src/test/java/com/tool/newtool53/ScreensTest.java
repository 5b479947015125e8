/*
 * Drives each screen under Robolectric, with rows stored directly or through a real load. It
 * covers the main tabs and pager, the home entries and banner, the herbs and recipes lists, the
 * detail layout for a region and a recipe, the article list's two row styles, the mine page's
 * cache, switch and links, and the row adapters' binding. Started activities are read from the
 * shadow's queue and never actually launched.
 */
package com.tool.newtool53;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.common.App;
import com.tool.newtool53.entitys.ArticleEntity;
import com.tool.newtool53.entitys.WallpaperEntity;
import com.tool.newtool53.ui.adapter.ArticleAdapter;
import com.tool.newtool53.ui.adapter.WallpaperListAdapter;
import com.tool.newtool53.ui.article.ArticleDetailActivity;
import com.tool.newtool53.ui.article.ArticleListActivity;
import com.tool.newtool53.ui.mime.main.MainActivity;
import com.tool.newtool53.ui.mime.main.fra.ThreeMainFragment;
import com.tool.newtool53.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.widget.view.MediumBoldTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

public class ScreensTest extends AppTestBase {

    /**
     * A region article with one text paragraph and one image paragraph; the tests check only which
     * views appear, never the picture itself.
     */
    private static final String REGION = "{title:'膻中穴',type:'胸腹部穴位',content:[{type:'0',ct:'位置'},{type:'1',ct:'http://127.0.0.1:1/a.png'}]}";

    /** MainActivity on a later start, which loads nothing. */
    private static MainActivity startMain() {
        // With the flag set no load runs, so no server is needed and no loading dialog covers the
        // screen.
        SPUtils.getInstance().put("initData", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ArticleEntity article(String json) {
        // Builds an entity in memory only, so its id is 0 and its kind null unless set.
        return new Gson().fromJson(json, ArticleEntity.class);
    }

    private static Intent nextStarted(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one,
        // and null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainTabsFollowTheirButtonsAndThePage() {
        MainActivity activity = startMain();
        ViewPager2 pages = activity.findViewById(R.id.main_page);
        // There are four pages. Checking a button moves the pager, and paging checks the matching
        // button and unchecks the others: rb_three gives index 2, and index 1 gives rb_two.
        assertEquals(4, pages.getAdapter().getItemCount());
        ((CompoundButton) activity.findViewById(R.id.rb_three)).setChecked(true);
        assertEquals(2, pages.getCurrentItem());
        pages.setCurrentItem(1);
        assertTrue(((CompoundButton) activity.findViewById(R.id.rb_two)).isChecked());
        assertFalse(((CompoundButton) activity.findViewById(R.id.rb_three)).isChecked());
    }

    @Test
    public void homeEntriesAndBannerOpenTheRegionsFirstArticle() throws Exception {
        // The article is stored under an unused kind, yet the home entry still finds it, as the
        // intent below shows.
        store("x", REGION);
        MainActivity activity = startMain();
        activity.findViewById(R.id.tv_xw_02).performClick();
        Intent intent = nextStarted(activity);
        assertEquals("胸腹部穴位", intent.getStringExtra("title"));
        // Both the title extra and the article passed as data carry the region's name, not the
        // stored title 膻中穴.
        assertEquals("胸腹部穴位", ((ArticleEntity) intent.getSerializableExtra("data")).getTitle());

        activity.findViewById(R.id.tv_xw_06).performClick();
        // With only this region stored, the sixth entry starts nothing.
        assertNull(nextStarted(activity));

        // Idles past the banner's 3-second interval so any scheduled move has run before the shown
        // item is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((ViewGroup) activity.findViewById(R.id.banner_view)).getChildAt(0).performClick();
        assertEquals("胸腹部穴位", nextStarted(activity).getStringExtra("title"));
    }

    @Test
    public void herbsAndRecipesTabsListTheirKindNewestFirstAfterTheLoad() throws Exception {
        startServer(DATA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> listOf(activity, TwoMainFragment.class).getAdapter().getItemCount() == 2
                && listOf(activity, ThreeMainFragment.class).getAdapter().getItemCount() == 2);
        RecyclerView herbs = listOf(activity, TwoMainFragment.class);
        // Measures and lays out by hand at 480 by 2000 so the RecyclerView binds rows for the data
        // the load brought; an unlaid list has no view holder to click.
        herbs.measure(0, 0);
        herbs.layout(0, 0, 480, 2000);
        herbs.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first herb row opens 枸杞子, from the data files.
        assertEquals("枸杞子", nextStarted(activity).getStringExtra("title"));
    }

    @Test
    public void detailShowsBannerOrBoldTitleThenTheEntriesAndBackCloses() {
        ArticleDetailActivity region = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("data", article(REGION)).putExtra("title", "t")).setup().get();
        LinearLayout content = region.findViewById(R.id.ll_content);
        // A region article yields an image first, then its text paragraph 位置, then its image
        // paragraph, which makes 3 children.
        assertEquals(3, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof ImageView);
        assertEquals("位置", ((TextView) content.getChildAt(1)).getText().toString());
        assertTrue(content.getChildAt(2) instanceof ImageView);
        // The title bar's back icon finishes the activity.
        region.findViewById(R.id.iv_title_back).performClick();
        assertTrue(region.isFinishing());

        ArticleEntity recipe = article("{title:'粥',type:'养生食谱',imgUrl:'http://127.0.0.1:1/b.png',content:[{type:'0',ct:'做法'}]}");
        recipe.setKind("养生食谱");
        // There is no title extra here; setting the kind to the recipes' kind changes what the
        // detail puts first.
        content = Robolectric.buildActivity(ArticleDetailActivity.class, new Intent().putExtra("data", recipe))
                .setup().get().findViewById(R.id.ll_content);
        // A recipe starts with a bold title, then its imgUrl cover, then the 做法 paragraph.
        assertTrue(content.getChildAt(0) instanceof MediumBoldTextView);
        assertTrue(content.getChildAt(1) instanceof ImageView);
        assertEquals("做法", ((TextView) content.getChildAt(2)).getText().toString());
    }

    @Test
    public void articleListPicksItsRowLayoutByTypeAndOpensTheDetail() throws Exception {
        store("k", REGION);
        for (int type : new int[]{0, 1}) {
            ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class,
                    new Intent().putExtra("kind", "k").putExtra("title", "t").putExtra("type", type)).setup().get();
            RecyclerView rv = list.findViewById(R.id.rv);
            // Rows appear only after setup, so the test waits for the one stored row.
            idleUntil(() -> rv.getChildCount() == 1);
            // type 0 gives a ConstraintLayout row and type 1 another root; in both cases a click
            // opens the stored article's detail, titled 膻中穴.
            assertEquals(type == 0, rv.getChildAt(0) instanceof ConstraintLayout);
            rv.getChildAt(0).performClick();
            assertEquals("膻中穴", nextStarted(list).getStringExtra("title"));
        }
    }

    @Test
    public void minePageClearsTheCacheKeepsTheSettingAndOpensItsScreens() throws Exception {
        App app = (App) org.robolectric.RuntimeEnvironment.getApplication();
        // A 4096-byte file in the internal cache folder is what the mine page measures.
        File cached = new File(app.getCacheDir(), "c");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        MainActivity activity = startMain();
        ((CompoundButton) activity.findViewById(R.id.rb_my)).setChecked(true);
        TextView cache = activity.findViewById(R.id.tv_cache);
        // Opening the mine tab shows the size: 4096 / 1024 = 4, with trailing zeros dropped, gives
        // 4KB.
        assertEquals("4KB", cache.getText().toString());
        activity.findViewById(R.id.ll_mine_clear).performClick();
        // Clearing asks for confirmation first, and the positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work, so the file is gone and the label reads 0KB before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals("0KB", cache.getText().toString());

        // A click on the switch turns personalization off in CoreManager.
        activity.findViewById(R.id.st_gxh).performClick();
        assertFalse(CoreManager.getInstance().isPersonalizedEnabled(app));

        // Each row opens its own screen. Privacy and terms both open
        // UserPrivacyOrAgreementActivity and are told apart by the page address it loads.
        activity.findViewById(R.id.ll_mine_message).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.ll_mine_about_us).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.ll_mine_yinsi).performClick();
        assertShowsPage(nextStarted(activity), App.appPrivacy);
        activity.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertShowsPage(nextStarted(activity), App.appTerms);
    }

    private static void assertShowsPage(Intent intent, String address) {
        // Builds the started page from its intent; the first child of the content root holds a
        // TextView with the expected text, then the WebView.
        ViewGroup page = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) page.getChildAt(0)).getText().toString().contains("中医经络穴位典籍"));
        assertEquals(address, shadowOf((WebView) page.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void rowAdaptersHideAnEmptyCoverAndPreviewFourParagraphs() {
        App app = (App) org.robolectric.RuntimeEnvironment.getApplication();
        ArticleAdapter adapter = new ArticleAdapter(app, Arrays.asList(
                article("{title:'a',imgUrl:'',content:[{type:'0',ct:'1'},{type:'1',ct:'x'},{type:'0',ct:'2'},{type:'0',ct:'3'},{type:'0',ct:'4'},{type:'0',ct:'5'}]}"),
                article("{title:'b',imgUrl:'http://127.0.0.1:1/c.png',content:[]}")), R.layout.item_article);
        MyRecylerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        // An empty imgUrl hides the cover.
        assertEquals(View.GONE, holder.getImageView(R.id.iv).getVisibility());
        // The preview takes text paragraphs only, the first four, each followed by a newline: 1 to
        // 4, skipping x and dropping 5.
        assertEquals("1\n2\n3\n4\n", holder.getTextView(R.id.tv_content).getText().toString());
        adapter.onBindViewHolder(holder, 1);
        // Rebinding the same holder with a cover shows it again, so binding sets visibility both
        // ways.
        assertEquals(View.VISIBLE, holder.getImageView(R.id.iv).getVisibility());

        WallpaperListAdapter pictures = new WallpaperListAdapter(app,
                Arrays.asList(new Gson().fromJson("{picture:'http://127.0.0.1:1/d.png'}", WallpaperEntity.class)), R.layout.item_article, 300);
        holder = pictures.onCreateViewHolder(new FrameLayout(app), 0);
        pictures.onBindViewHolder(holder, 0);
        // The height given to the adapter, 300, is set on the row's image.
        assertEquals(300, holder.getView(R.id.iv).getLayoutParams().height);
    }
}
