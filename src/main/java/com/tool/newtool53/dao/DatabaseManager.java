/*
 * Builds the one Room database, file article.db, on the first request and hands out that same
 * instance afterwards; its only table is ArticleEntity, reached through the generated DAO.
 */
package com.tool.newtool53.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tool.newtool53.entitys.ArticleEntity;

/**
 * The app's database. Queries may run on the main thread, as the home page and the first-run
 * load's callbacks do.
 */
@Database(entities = {ArticleEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {

    // AppTestBase closes and nulls this field by reflection after each test, so its name must stay
    // instance.
    private static DatabaseManager instance;

    // synchronized keeps two threads from building two databases on the same file at once.
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // The application context outlives any activity that asks, so the kept instance holds
            // no activity; without allowMainThreadQueries Room throws on main-thread queries.
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "article.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract ArticleEntityDao getArticleEntityDao();
}
