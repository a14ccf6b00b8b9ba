/*
 * Holds a grid cell's check and thumbnail image views, plus the album activity that is fixed at
 * construction.
 */
package com.obdato.mumsay;

import android.widget.ImageView;

final class PhotoGridViewHolder
{
    ImageView checkBox;
    ImageView thumbnail;
    final MultipleChoiceAlbumActivity activity;

    PhotoGridViewHolder(MultipleChoiceAlbumActivity paramMultipleChoiceAlbumActivity)
    {
        activity = paramMultipleChoiceAlbumActivity;
    }
}
