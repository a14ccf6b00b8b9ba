/*
 * Binds the audio track list held by AudioListActivity to rows that show the announcer avatar and
 * the track title, and lets a row tap play or pause through the shared XmPlayerManager. The track
 * list and the selected row index both live in the activity. togglePlay changes selectedIndex and
 * calls notifyDataSetChanged, and getView then redraws every row from those two fields. The
 * selected row gets a running frame animation and a pause button, and every other row gets a play
 * button.
 */
package com.obdato.mumsay.home;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.R;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.volley.RequestManager;
import com.ximalaya.ting.android.opensdk.model.track.Track;

final class AudioListAdapter extends BaseAdapter {
    /**
     * Owner of tracks and selectedIndex: getView and the count methods read them, and togglePlay
     * writes the index.
     */
    final AudioListActivity activity;
    private PlayStatusListener statusListener;

    AudioListAdapter(AudioListActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击正在播放的条目时暂停，否则从该条目开始播放
     */
    static void togglePlay(AudioListAdapter adapter, int position) {
        // A tap on the selected row while player.isPlaying() returns true calls player.pause() and clears the
        // selection to -1. Any other tap starts from that row with the whole track list and
        // selects it. The first start adds this adapter's one PlayStatusListener.
        AnalyticsTracker.onEvent(adapter.activity, "jrtj_syyp_yplb");
        com.ximalaya.ting.android.opensdk.player.XmPlayerManager player = com.ximalaya.ting.android.opensdk.player.XmPlayerManager.getInstance(adapter.activity);
        if (adapter.activity.selectedIndex == position && player.isPlaying()) {
            player.pause();
            adapter.activity.selectedIndex = -1;
            adapter.notifyDataSetChanged();
        } else {
            player.playList(adapter.activity.tracks, position);
            adapter.activity.selectedIndex = position;
            adapter.notifyDataSetChanged();
            if (adapter.statusListener == null) {
                adapter.statusListener = new PlayStatusListener(adapter);
                player.addPlayerStatusListener(adapter.statusListener);
            }
        }
    }

    @Override
    public int getCount() {
        return activity.tracks.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.tracks.get(position);
    }

    @Override
    public long getItemId(int id) {
        // The row position is used as the id.
        return id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Track t = activity.tracks.get(position);

        HomeItemViewHolder holder;
        // Only a new row inflates the layout and looks up its views. A recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new HomeItemViewHolder(this);

            convertView = View.inflate(activity.getApplicationContext(),
                    R.layout.item_audio, null);

            holder.avatar = (CircularImage) convertView
                    .findViewById(R.id.item_icon);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.item_play);
            holder.title = (TextView) convertView
                    .findViewById(R.id.item_title);
            holder.image = (ImageView) convertView.findViewById(R.id.item_anim);
            convertView.setTag(holder);
        } else {
            holder = (HomeItemViewHolder) convertView.getTag();
        }

        // The avatar and title are set on every bind, because a recycled row still shows its
        // previous track.
        RequestManager.loadImage(t.getAnnouncer().getAvatarUrl(), holder.avatar, 0, 0);
        holder.title.setText(t.getTrackTitle());

        if (activity.selectedIndex == position) {
            // The cast needs the item_anim background to be an AnimationDrawable. Starting it
            // makes the selected row animate.
            holder.image.setVisibility(View.VISIBLE);
            ((AnimationDrawable) holder.image.getBackground()).start();

            holder.icon
                    .setBackgroundResource(R.drawable.btn_pause1_selector);
        } else {
            // Other rows only hide the indicator, and its animation is not stopped here.
            holder.image.setVisibility(View.GONE);
            holder.icon.setBackgroundResource(R.drawable.btn_play1_selector);
        }
        // A new listener is made on each bind, because a recycled row may now stand for another
        // position.
        convertView.setOnClickListener(new DayClickListener(this, position));

        return convertView;
    }
}
