/*
 * A confirmation dialog whose title and message are picked by index from the use_coins_title and
 * use_coins_text string arrays, with the indices passed in as the "title" and "text" arguments.
 * Pressing either button plays a short click sound and closes the dialog. Only Yes then calls
 * performAction on the host activity, passing the title index.
 */
package com.solvavel.common_english_mistakes;

import android.app.DialogFragment;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

public class UseCoins extends DialogFragment implements View.OnClickListener {

    TextView mTitle,mText;
    Button mYes, mNo;
    int mTitleNo, mTextNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.dialog_use_coins,null,false);
        // requestFeature must come before the dialog's content is set, and that happens only after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);

        String[] title = getActivity().getResources().getStringArray(R.array.use_coins_title);
        String[] text = getActivity().getResources().getStringArray(R.array.use_coins_text);

        // getInt yields 0 for a missing key, so an absent argument picks the first array entry. An
        // index past either array's end throws ArrayIndexOutOfBoundsException when the text is set
        // below.
        mTitleNo = getArguments().getInt("title");
        mTextNo = getArguments().getInt("text");

        mTitle = layout.findViewById(R.id.use_coins_title);
        mText = layout.findViewById(R.id.use_coins_text);
        mYes = layout.findViewById(R.id.yes_btn);
        mNo = layout.findViewById(R.id.no_btn);

        mTitle.setText(title[mTitleNo]);
        mText.setText(text[mTextNo]);

        mYes.setOnClickListener(this);
        mNo.setOnClickListener(this);

        return layout;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.no_btn:
                PlaySound();
                dismiss();
                break;
            case R.id.yes_btn:
                PlaySound();
                // The host activity must implement UseCoinsInterface, otherwise the cast throws
                // ClassCastException. The activity receives the title index, not the text index.
                dismiss();
                ((UseCoinsInterface)getActivity()).performAction(mTitleNo);

                break;
        }
    }

    /**
     * A new MediaPlayer plays button.mp3 from assets on each call and is released when done. An
     * IOException is printed and otherwise ignored, so the dialog still closes.
     */
    public void PlaySound() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor afd;
            afd = getActivity().getAssets().openFd("button.mp3");
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // setDataSource keeps its own reference to the file descriptor, so the asset
            // descriptor can be closed before prepare().
            afd.close();
            // prepare() loads the clip synchronously on the calling thread before start().
            mediaPlayer.prepare();
            // The player frees itself once the sound has played.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mediaPlayer.start();

        } catch (IOException e) {
            System.out.println("PLay error : " + e);
            mediaPlayer.release();
        }

    }
}
