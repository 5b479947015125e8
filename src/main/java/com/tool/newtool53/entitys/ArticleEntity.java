/*
 * Serves as a Room table row and a Gson model at once. Gson fills the fields from the server's
 * JSON, Room stores and reads them through the getters and setters, and ContentConverter turns the
 * content list into one JSON text column. Serializable lets an article, paragraphs included,
 * travel as an Intent extra to the detail screen.
 */
package com.tool.newtool53.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * One article of the handbook, as the data server sends it; kind is set when a batch is stored.
 * The content entries are stored as one JSON column.
 */
@Entity
@TypeConverters(ArticleEntity.ContentConverter.class)
public class ArticleEntity implements Serializable {

    /**
     * Left at 0 on new rows so the database assigns increasing ids, which give the DAO's stored
     * order.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String title;
    private String type;
    /**
     * Stays null until the storing code sets it, and findByKind never matches a null kind.
     */
    private String kind;
    private String imgUrl;
    private List<ContentBean> content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One paragraph: type "0" is text, any other type an image address.
     */
    public static class ContentBean implements Serializable {
        /**
         * There are no setters: Gson writes type and ct straight into the fields.
         */
        private String type;
        private String ct;

        public String getType() {
            return type;
        }

        public String getCt() {
            return ct;
        }
    }

    /**
     * Gson is thread-safe, so one shared instance serves both directions.
     */
    public static class ContentConverter {
        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String toJson(List<ContentBean> content) {
            return GSON.toJson(content);
        }

        @TypeConverter
        public static List<ContentBean> fromJson(String json) {
            // The anonymous TypeToken keeps the List<ContentBean> element type that erasure would
            // drop; without it Gson would build maps instead of ContentBean objects.
            return GSON.fromJson(json, new TypeToken<List<ContentBean>>() {
            }.getType());
        }
    }
}
