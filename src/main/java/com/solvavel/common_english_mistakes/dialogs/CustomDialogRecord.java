/*
 * Lets the user record, play back and delete one voice recording for a single entry, and hear the
 * entry's header read aloud by text to speech. The entry's header, id and category come from the
 * "record" shared preferences, and the recording lives at <external
 * storage>/audio1/<category><id>.wav. The enabled state of the image buttons acts as a small state
 * machine: with no file only record works, with a file record, play and delete work, and while
 * recording only stop works. Recording() starts a recorder, the stop button ends it, and
 * onDetachedFromWindow frees the speech engine, the player and any recorder still running.
 */
package com.solvavel.common_english_mistakes.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.common_english_mistakes.R;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class CustomDialogRecord extends Dialog implements MediaPlayer.OnCompletionListener
{

    public Activity c;
    public Dialog d;
    public Button yes;
    public Button no;
    /**
     * Non-null only while a recording is in progress: Recording() creates it, and the stop
     * handler, a failed start and onDetachedFromWindow release it and set it back to null.
     */
    private MediaRecorder mMediaRecorder;
    private ImageView btnRecordStart,btnRecordStop;
    private TextView mRecordStatus;
    private ImageView btnPlay;
    private ImageView btnDelete;
    private MediaPlayer mPlayer;
    /**
     * The file the latest Recording() call writes to; the stop handler's failure branch deletes
     * it.
     */
    private File outfile = null;
    /**
     * One player reused for every playback; it is reset before each new data source.
     */
    private MediaPlayer mp;
    private Button btnStopPlay;
    private File Fexits;
    int theme_dialog;

    boolean flag = false;
    private ImageView btnHear;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    TextView header;
    String sp = "";
    Boolean buttonflag = true;
    TextToSpeech textToSpeech;
    /**
     * Holds the value setLanguage returned once the speech engine reports success; the hear button
     * checks it before speaking.
     */
    int result;

    Intent i;
    long id;
    String category;

    public CustomDialogRecord(Activity a) {
        super(a);
        this.c = a;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_record);
        // Reads the entry from the "record" preferences, falling back to "" for the header, 0 for
        // the id and "grammar" for the category. For example, category "grammar" with id 12 gives
        // the file audio1/grammar12.wav.
        SharedPreferences sharedPreferences=c.getSharedPreferences("record",Context.MODE_PRIVATE);
        String header_record=sharedPreferences.getString("header","");
        id=sharedPreferences.getLong("id",0);

        category=sharedPreferences.getString("category","grammar");

        //text to speech
        textToSpeech=new TextToSpeech(c, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status== TextToSpeech.SUCCESS){
                    result=textToSpeech.setLanguage(Locale.getDefault());
                }else{
                    Toast.makeText(getContext(),"Feature not Supported in Your Android Device",Toast.LENGTH_LONG).show();
                }
            }
        });

        //header

        header=findViewById(R.id.data);
        header.setText(header_record);

        mp = new MediaPlayer();

        btnRecordStart = (ImageView) findViewById(R.id.btnRecord);
        btnRecordStop = (ImageView) findViewById(R.id.btnStop);
        btnPlay = (ImageView) findViewById(R.id.btnPlay);
        btnDelete=(ImageView)findViewById(R.id.btnDelete) ;
        btnHear=(ImageView)findViewById(R.id.btnHear);

        // Whether a recording already exists decides the starting buttons. Record is always
        // enabled and stop always disabled when the dialog opens; play and delete follow the file.
        Fexits=new File(Environment.getExternalStorageDirectory()+"/audio1/"+category+id+".wav");
        if(Fexits.exists()) {

            btnRecordStart.setImageResource(R.drawable.recordbtn);
            btnRecordStart.setEnabled(true);

            btnRecordStop.setImageResource(R.drawable.stopbtn_disable);
            btnRecordStop.setEnabled(false);

            btnDelete.setImageResource(R.drawable.deletebtn);
            btnDelete.setEnabled(true);

            btnPlay.setImageResource(R.drawable.playbtn);
            btnPlay.setEnabled(true);

        }
        else{

            btnRecordStart.setImageResource(R.drawable.recordbtn);
            btnRecordStart.setEnabled(true);
            btnRecordStop.setImageResource(R.drawable.stopbtn_disable);
            btnRecordStop.setEnabled(false);
            btnDelete.setImageResource(R.drawable.deletebtn_disable);
            btnDelete.setEnabled(false);
            btnPlay.setImageResource(R.drawable.playbtn_disable);
            btnPlay.setEnabled(false);
        }


        btnRecordStart.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The path is checked again on every press because recording or deleting while the
                // dialog is open changes whether the file exists.
                Fexits=new File(Environment.getExternalStorageDirectory()+"/audio1/"+category+id+".wav");
                if(Fexits.exists()){
                    // Replacing an existing recording needs confirmation first; Recording() then
                    // overwrites the same file.
                    new AlertDialog.Builder(c)
                            .setTitle("Record")
                            .setMessage("This will replace the last recording. Are you sure you want to continue?")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int sumthin) {
                                    Recording();
                                        }
                                    })

                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int sumthin) {
                                    // Declining leaves the dialog idle, so stop stays disabled.
                                    btnRecordStop.setImageResource(R.drawable.stopbtn_disable);
                                    btnRecordStop.setEnabled(false);
                                    dialog.cancel();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
                else{
                    Recording();
                }

            }
        });

        btnRecordStop.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // A recorder that captured no data throws here. It is then released, its empty file
                // removed and recording offered again.
                try{
                    mMediaRecorder.stop();
                    mMediaRecorder.release();
                    mMediaRecorder = null;

                    Toast.makeText(c,"Recording Stop..",Toast.LENGTH_SHORT).show();

                    // Once stopped, a file has been written, so play and delete become available
                    // and record is offered again.
                    btnRecordStop.setImageResource(R.drawable.stopbtn_disable);
                    btnRecordStop.setEnabled(false);
                    btnRecordStart.setImageResource(R.drawable.recordbtn);
                    btnRecordStart.setEnabled(true);
                    btnDelete.setImageResource(R.drawable.deletebtn);
                    btnDelete.setEnabled(true);
                    btnPlay.setImageResource(R.drawable.playbtn);
                    btnPlay.setEnabled(true);


                }catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                catch(RuntimeException e)
                {
                    e.printStackTrace();
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                    // Play and delete are not touched here, so they keep the disabled state
                    // Recording() gave them.
                    outfile.delete();
                    btnRecordStop.setImageResource(R.drawable.stopbtn_disable);
                    btnRecordStop.setEnabled(false);
                    btnRecordStart.setImageResource(R.drawable.recordbtn);
                    btnRecordStart.setEnabled(true);
                }

            }
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Toast.makeText(c,"Play",Toast.LENGTH_SHORT).show();
                System.out.println("sp value : "+Environment.getExternalStorageDirectory()+"/audio1/"+category+id+".wav");

                // The same button toggles playback: a press while playing stops it, and any other
                // press starts the entry's file from the beginning.
                if(mp.isPlaying())
                {
                    mp.stop();
                }
                else
                {
                    try {
                        // MediaPlayer accepts setDataSource only in its idle state, and reset
                        // returns it there after an earlier stop or playback.
                        mp.reset();
                        mp.setDataSource(Environment.getExternalStorageDirectory()+"/audio1/"+category+id+".wav");
                        mp.prepare();
                        mp.start();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(c)
                        .setTitle("Delete")
                        .setMessage("Are you sure?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                try{
                                    // Play and delete are disabled whether or not the file was
                                    // actually removed. Record stays enabled so a new recording
                                    // can be made.
                                    File Fdelete=new File(Environment.getExternalStorageDirectory()+"/audio1/"+category+id+".wav");
                                    Fdelete.delete();
                                    btnDelete.setImageResource(R.drawable.deletebtn_disable);
                                    btnDelete.setEnabled(false);
                                    btnPlay.setImageResource(R.drawable.playbtn_disable);
                                    btnPlay.setEnabled(false);
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // Cancelling the deletion changes nothing on disk; it only makes
                                // sure stop stays disabled.
                                btnRecordStop.setEnabled(false);
                                btnRecordStop.setImageResource(R.drawable.stopbtn_disable);
                                dialog.cancel();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });

        btnHear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header is spoken only when the chosen language is usable. QUEUE_FLUSH drops
                // any utterance still being spoken in favour of this one.
                if(buttonflag){
                    if(result==TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA)
                    {
                        Toast.makeText(getContext(),"Feature not Supported in Your Android Device",Toast.LENGTH_LONG).show();
                    }else{
                        textToSpeech.speak(header.getText().toString(),TextToSpeech.QUEUE_FLUSH,null);
                    }

                }

            }
        });



    }

    /**
     * Stops and frees the shared player mp, not the player passed in, once playback has finished.
     */
    @Override
    public void onCompletion(MediaPlayer player) {

        mp.stop();
        mp.release();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Playback is stopped on back so the audio does not keep running after the dialog closes.
        if (mp.isPlaying()) {
            mp.stop();
        }

        this.dismiss();
    }

    /**
     * Sets up and starts a recorder writing to the entry's file, then switches the buttons so that
     * only stop is active. A recorder that fails to start is released and the buttons stay.
     */
    public void Recording(){
        try {

            // The storage state is read first, so the check below can reject anything other than
            // mounted storage before the recorder is configured.
            String state = android.os.Environment.getExternalStorageState();



            // A fresh recorder is needed each time, because an earlier one was released by stop,
            // by a failure or on detach.
            mMediaRecorder = new MediaRecorder();

            flag = false;



            try {
                // Recording needs external storage mounted. Any other state aborts the recording
                // through the IOException catches.
                if(!state.equals(android.os.Environment.MEDIA_MOUNTED))  {
                    throw new IOException("SD Card is not mounted.  It is " + state + ".");
                }

                // make sure the directory we plan to store the recording in exists
                File directory = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/audio1");
                if (!directory.exists() && !directory.mkdirs()) {
                    throw new IOException("Path to file could not be created.");
                }
                // Creates the same audio1 directory again; mkdir just returns false when it
                // already exists.
                File f = new File(android.os.Environment.getExternalStorageDirectory(), "/audio1/");
                f.mkdir();
                // Uses the same <category><id>.wav naming as the existence check, playback and
                // delete, so all of them refer to one file.
                outfile = new File(f, category+id+ ".wav");
                System.out.println("outfile : " + outfile.getAbsolutePath());

                // MediaRecorder needs this order: audio source before output format, then the
                // encoder and output file after the format.
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mMediaRecorder.setOutputFile(outfile.getAbsolutePath());
            }
            catch (IOException e) {
                e.printStackTrace();
                // Rethrown so that the outer catch also releases the recorder just created.
                throw e;
            }
            // prepare must succeed before start. A failure in either one leaves the buttons as
            // they were and releases the recorder.
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            Toast.makeText(c,"Recording started..",Toast.LENGTH_SHORT).show();

            btnRecordStart.setImageResource(R.drawable.recordbtn_disable);
            btnRecordStart.setEnabled(false);
            btnRecordStop.setImageResource(R.drawable.stopbtn);
            btnRecordStop.setEnabled(true);
            btnDelete.setImageResource(R.drawable.deletebtn_disable);
            btnDelete.setEnabled(false);
            btnPlay.setImageResource(R.drawable.playbtn_disable);
            btnPlay.setEnabled(false);

        }catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the speech engine, the player and a recording still running when the dialog
        // leaves the window. The null check covers a dialog whose onCreate never ran.
        if(textToSpeech!=null){
            textToSpeech.stop();
            textToSpeech.shutdown();
            mp.release();
        }
        // A non-null recorder means the dialog left the window mid-recording. stop can throw if
        // nothing was captured, so it is guarded, and the recorder is released either way.
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }

    }
}
