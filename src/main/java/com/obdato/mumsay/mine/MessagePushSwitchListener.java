package com.obdato.mumsay.mine;

import android.widget.CompoundButton;

/**
 * Toggle for one row: records that row's key and a "1" or "0" value, updates switchStates, then
 * saves right away.
 */
final class MessagePushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MessagePushActivity owner;
    final int position;

    MessagePushSwitchListener(MessagePushActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The key and value are placed on the owner before updatePushState is called, so each save
        // covers a single switch.
        owner.type = owner.typeKeys[position];
        if (isChecked)
            owner.value = "1";
        else
            owner.value = "0";
        owner.switchStates.put(position, isChecked);
        MessagePushActivity.updatePushState(owner);
    }
}
