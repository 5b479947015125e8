/*
 * Room generates this access to the ArticleEntity table. Whole fetched batches go in through one
 * insert, and the pages read them back by kind or by a search keyword, both ordered by id so rows
 * come out in the order they were stored.
 */
package com.tool.newtool53.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.tool.newtool53.entitys.ArticleEntity;

import java.util.List;

@Dao
public interface ArticleEntityDao {

    /**
     * Each new entity still has id 0, so the database assigns ids, and these grow with every row
     * inserted.
     */
    @Insert
    void insert(List<ArticleEntity> list);

    /**
     * The articles of one kind, in stored order.
     */
    @Query("SELECT * FROM ArticleEntity WHERE kind = :kind ORDER BY id")
    List<ArticleEntity> findByKind(String kind);

    /**
     * The articles whose title or type contains the keyword, in stored order.
     */
    @Query("SELECT * FROM ArticleEntity WHERE title LIKE '%' || :keyword || '%' OR type LIKE '%' || :keyword || '%' ORDER BY id")
    List<ArticleEntity> findByKeyword(String keyword);
}
