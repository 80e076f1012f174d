/*
 * Bundles the settings of one category entry: title, category, subcategory, page number, time
 * window and genre, all fixed by the constructor. The fields are package-private and have getters
 * only, so code outside this package cannot change them after construction. The class does not
 * implement Serializable, unlike the other holders in this package.
 */
package com.garlelio.series.pojo;

public class HomeCategoryItem {

    String title;
    String category;
    String subCategory;
    Integer pageNumber;
    String windowTime;
    String genre;

    public HomeCategoryItem(String title, String category, String subCategory, Integer pageNumber, String windowTime, String genre) {
        this.title = title;
        this.category = category;
        this.subCategory = subCategory;
        this.pageNumber = pageNumber;
        this.windowTime = windowTime;
        this.genre = genre;
    }

    public String getCategory() {
        return category;
    }

    public String getGenre() {
        return genre;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTitle() {
        return title;
    }

    public String getWindowTime() {
        return windowTime;
    }
}
