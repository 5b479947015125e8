/*
 * Base for the Robolectric tests. Settings are cleared before each test, and the database
 * singleton is closed and dropped after it, because static state outlives a single test in
 * Robolectric's sandbox. startServer repoints App.dataServer so that the app's load asks a local
 * DataServer, and idleUntil drives the main looper while other threads work. store, dao, lastToast
 * and listOf give tests direct access to the data and the screens.
 */
package com.tool.newtool53;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jlxwpaf.vtbi.R;
import com.tool.newtool53.common.App;
import com.tool.newtool53.dao.ArticleEntityDao;
import com.tool.newtool53.dao.DatabaseManager;
import com.tool.newtool53.entitys.ArticleEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import dataserver.DataServer;

/**
 * Shared by the tests: a clean database and settings for each test, the data-server stand-in over
 * a folder, and waiting on the main looper for work that other threads hand back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Resolved from the working directory, which must be the project folder that holds the data.
     */
    protected static final Path DATA = Paths.get("stubs/data").toAbsolutePath();
    private DataServer server;

    @Before
    public void clearSettings() {
        // clear(true) commits at once, so the initData flag reads false when the next activity
        // starts.
        SPUtils.getInstance().clear(true);
    }

    @After
    public void closeDatabaseAndServer() throws Exception {
        // Reflection reaches the private singleton. Closing it and nulling the field makes the
        // next test build a new database for its own application.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        DatabaseManager database = (DatabaseManager) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
        if (server != null) {
            server.close();
        }
    }

    protected void startServer(Path folder) throws Exception {
        // Call this before building MainActivity, so the load finds the new address.
        server = new DataServer(folder);
        App.dataServer = server.base;
    }

    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 20 seconds, when fail throws and ends the loop. Robolectric's paused main
        // looper runs posted work only when idled, so each pass idles it and then sleeps 10 ms so
        // background threads can progress.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static ArticleEntityDao dao() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getArticleEntityDao();
    }

    /**
     * Stores articles of one kind, each given as its JSON form, the one the data server sends.
     */
    protected static void store(String kind, String... json) {
        // Arrays.toString joins the texts into one array, e.g. [{title:'a'}, {title:'b'}]. Gson's
        // lenient parsing accepts the unquoted names and single quotes the tests write.
        ArticleEntity[] articles = new Gson().fromJson(Arrays.toString(json), ArticleEntity[].class);
        for (ArticleEntity article : articles) {
            article.setKind(kind);
        }
        dao().insert(Arrays.asList(articles));
    }

    /** The text of the latest toast, which utilcodex shows in a view of its own. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The result is null when no toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static RecyclerView listOf(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The exact class match keeps ThreeMainFragment, a TwoMainFragment subclass, from
            // answering for TwoMainFragment. findViewById reaches the rv inside the page's child
            // list fragment, and the method returns null until the page has a view.
            if (fragment.getClass() == page && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }
}
