package com.obdato.mumsay;

import android.content.Intent;
import android.view.View;

import java.util.Iterator;

final class PhotoPreviewClickListener
        implements View.OnClickListener
{
    final AlbumPictureAdapter adapter;
    final AlbumImage photo;
    final int position;

    PhotoPreviewClickListener(AlbumPictureAdapter paramAlbumPictureAdapter, AlbumImage paramAlbumImage, int paramInt)
    {
        adapter = paramAlbumPictureAdapter;
        photo = paramAlbumImage;
        position = paramInt;
    }

    public final void onClick(View paramView)
    {
        if (MultipleChoiceAlbumActivity.maxSelectCount == 1)
        {
            if (adapter.activity.selectedPaths.contains(photo.path))
                adapter.activity.selectedPaths.remove(photo.path);
            else
                adapter.activity.selectedPaths.add(photo.path);
            adapter.activity.finish(paramView);
            return;
        }
        // The two while(true) loops are plain iterations. The outer one fills unusedPaths, and
        // only after it is exhausted does the inner one fill extraPaths and launch the preview.
        adapter.activity.unusedPaths.clear();
        Iterator localIterator1 = adapter.activity.currentFolder.images.iterator();
        while (true)
        {
            if (!localIterator1.hasNext())
            {
                adapter.activity.extraPaths.clear();
                Iterator localIterator2 = adapter.activity.selectedPaths.iterator();
                while (true)
                {
                    if (!localIterator2.hasNext())
                    {
                        Intent localIntent = new Intent(adapter.activity, BigPicPreviewActivity.class);
                        // The adapter position is sent reduced by one, so a tap at position 5
                        // reaches the preview as 4.
                        localIntent.putExtra("position", position - 1);
                        localIntent.putExtra("allList", adapter.activity.unusedPaths);
                        localIntent.putExtra("selectedList", adapter.activity.extraPaths);
                        adapter.activity.startActivityForResultLogin(localIntent, adapter.activity.pickRequestCode);
                        return;
                    }
                    // Both lists get a "file://" prefix, so the preview receives prefixed strings,
                    // not the raw paths kept in selectedPaths.
                    adapter.activity.extraPaths.add("file://" + ((String)localIterator2.next()));
                }
            }
            adapter.activity.unusedPaths.add("file://" + ((AlbumImage)localIterator1.next()).path);
        }
    }
}
