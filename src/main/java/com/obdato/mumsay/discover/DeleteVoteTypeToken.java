/*
 * Gson TypeToken subclass that captures OutputVO as the response type of the delete-vote request.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class DeleteVoteTypeToken extends TypeToken<OutputVO> {
    final DeleteVoteAction owner;

    DeleteVoteTypeToken(DeleteVoteAction deleteVoteAction) {
        this.owner = deleteVoteAction;
    }
}
