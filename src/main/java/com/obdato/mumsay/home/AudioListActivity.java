/*
 * Shows the list of audio tracks passed in the launching intent under "tracks", titles the screen
 * with the first track's announcer nickname, shows the track count, and scrolls to the track given
 * under "index".
 */
package com.obdato.mumsay.home;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;

public class AudioListActivity extends BaseActivity{
    ArrayList<Track> tracks;
    int selectedIndex;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        tracks = (ArrayList<Track>) getIntent().getSerializableExtra("tracks");
        selectedIndex = getIntent().getIntExtra("index", -1);
        // The list must hold at least one track, since the title is read from element 0.
        String albumName = tracks.get(0).getAnnouncer().getNickname();
        initActionBar(albumName, "", null, null);

        TextView textview = (TextView) findViewById(R.id.textview);
        listView = (ListView) findViewById(R.id.listview);


        textview.setText("共" + tracks.size() + "集");
        AudioListAdapter audioListAdapter = new AudioListAdapter(this);
        listView.setAdapter(audioListAdapter);

        // Index 0 and the default -1 need no scroll, because the list already starts at its top.
        if(selectedIndex > 0){
            listView.setSelection(selectedIndex);
        }
    }

}
