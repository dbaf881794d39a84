/*
 * Holds one category as Gson parses it, accepting the category_id and category_name keys or their
 * listed alternates.
 */
package com.torlaria.player.data.model

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName(value = "category_id", alternate = ["id"]) val categoryId: String,
    @SerializedName(value = "category_name", alternate = ["name", "title"]) val categoryName: String,
    @SerializedName("parent_id") val parentId: Int = 0
)
