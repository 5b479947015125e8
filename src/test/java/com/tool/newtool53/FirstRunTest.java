/*
 * Checks the first-run load end to end against a local DataServer. It covers the order and kinds
 * of the three batches, the dialog and toast around them, a later start, a reply for an id with no
 * data and an empty reply file. It also checks that the DAO's keyword search and kind filter keep
 * rows apart.
 */
package com.tool.newtool53;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.tool.newtool53.entitys.ArticleEntity;
import com.tool.newtool53.ui.mime.main.MainActivity;
import com.tool.newtool53.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class FirstRunTest extends AppTestBase {

    /** The body acupoints' kind, as MainPresenterImpl writes it. */
    private static final String BODY = "\u4eba\u4f53\u7a74\u4f4d";

    @Test
    public void firstStartLoadsTheThreeBatchesInOrderWithTheirKinds() throws Exception {
        startServer(DATA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup, before any idling, the loading dialog is showing and a toast exists.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(lastToast());
        idleUntil(() -> SPUtils.getInstance().getBoolean("initData"));

        List<ArticleEntity> body = dao().findByKind(BODY);
        assertEquals(6, body.size());
        assertEquals(2, dao().findByKind("中草药").size());
        List<ArticleEntity> recipes = dao().findByKind("养生食谱");
        assertEquals(2, recipes.size());
        // Ids grow with each insert, so the BODY batch's last id being below the recipes' first id
        // shows the BODY batch was stored earlier.
        assertTrue(body.get(5).getId() < recipes.get(0).getId());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The herbs page rebuilds its list after the load, so its adapter comes to hold the two
        // stored herbs.
        idleUntil(() -> listOf(activity, TwoMainFragment.class).getAdapter().getItemCount() == 2);
    }

    @Test
    public void laterStartFetchesNothingAndStillNotifiesThePages() throws Exception {
        startServer(DATA);
        // One stored herb and the set flag make this a later start: nothing is fetched, yet the
        // herbs page must still show that row.
        store("中草药", "{title:'人参',type:'中草药',content:[]}");
        SPUtils.getInstance().put("initData", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> listOf(activity, TwoMainFragment.class).getAdapter().getItemCount() == 1);
        // Gives a fetch, had one begun on another thread, time to store rows before the checks
        // below.
        Thread.sleep(300);
        idleUntil(() -> true);
        assertTrue(dao().findByKind(BODY).isEmpty());
        // On a later start no dialog was ever created.
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void anotherCodeToastsItsMessageAndStopsTheChain() throws Exception {
        // A fresh folder holds only two of the data files, so the server has nothing for the id
        // that the toast names.
        Path folder = Files.createTempDirectory("data");
        Files.copy(DATA.resolve("EFKVHZYC1060260014473883648.json"), folder.resolve("EFKVHZYC1060260014473883648.json"));
        Files.copy(DATA.resolve("LDZEZIOA1057034823513944064.json"), folder.resolve("LDZEZIOA1057034823513944064.json"));
        startServer(folder);
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> "no data for YCGYOTOO1056216363938623488".equals(lastToast()));

        // The chain stops at the failing reply: the BODY rows stay, the herbs and recipes stay
        // empty, the flag stays unset and the dialog closes.
        assertEquals(6, dao().findByKind(BODY).size());
        assertTrue(dao().findByKind("中草药").isEmpty());
        assertTrue(dao().findByKind("养生食谱").isEmpty());
        assertFalse(SPUtils.getInstance().getBoolean("initData"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedFetchHidesTheLoadingDialog() throws Exception {
        Path folder = Files.createTempDirectory("data");
        // An empty file under one data name makes the load fail; the dialog must still close, and
        // nothing is stored.
        Files.createFile(folder.resolve("EFKVHZYC1060260014473883648.json"));
        startServer(folder);
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertTrue(dao().findByKind(BODY).isEmpty());
        assertFalse(SPUtils.getInstance().getBoolean("initData"));
    }

    @Test
    public void keywordMatchesTitleOrTypeAndKindsStayApart() {
        store("中草药", "{title:'头痛方',type:'中草药'}", "{title:'人参',type:'中草药'}");
        store(BODY, "{title:'百会穴',type:'头部穴位'}", "{title:'膻中穴',type:'胸腹部穴位'}");

        // 头 matches 头痛方 by its title and 百会穴 by its type 头部穴位, across both kinds, so 2 rows.
        assertEquals(2, dao().findByKeyword("头").size());
        assertEquals("膻中穴", dao().findByKeyword("胸腹部").get(0).getTitle());
        // A type that no row has gives an empty list, not null.
        assertTrue(dao().findByKeyword("足部穴位").isEmpty());
        // 百会穴 was inserted first, so it has the lowest id of its kind and comes first.
        assertEquals("百会穴", dao().findByKind(BODY).get(0).getTitle());
        assertEquals(2, dao().findByKind("中草药").size());
    }
}
