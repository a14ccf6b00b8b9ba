/*
 * Captures the generic type List<Category> by subclassing Gson's TypeToken, which a plain class
 * literal cannot express because of type erasure.
 */
package com.ximalaya.ting.android.opensdk.api;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.model.category.Category;

import java.util.List;

final class CategoryListTypeToken extends TypeToken<List<Category>>
{
    final CategoryListCallback owner;

    CategoryListTypeToken(CategoryListCallback categorylistcallback)
    {
        owner = categorylistcallback;
    }
}
