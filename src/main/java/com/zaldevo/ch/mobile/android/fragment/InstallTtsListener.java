/*
 * Dialog button handler that starts the system activity for installing Text-to-Speech voice data;
 * neither the dialog nor the pressed button is examined.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

/**
 * Directs the user to the Text-to-Speech data installer.
 */
final class InstallTtsListener implements DialogInterface.OnClickListener
{
    private ScenarioDetailFragment owner;

    InstallTtsListener(ScenarioDetailFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        owner.startActivity(intent);
    }
}
