/*
 * Builds one of three screens, picked by a page number stored in the fragment's arguments. Page 1
 * shows the math operations: each one has an image button that toggles a panel and buttons that
 * start practice or level mode. Page 2 holds a volume slider and the reset buttons, and page 3
 * shows the about text. Clicks play a short raw sound through buttonSound, chosen by the shared
 * soundId field. A reset button stores its choice in stringMathOperation and opens a confirm
 * dialog; only Yes then calls resetAndSaveData. The preference handles those resets edit are
 * opened only in the page 2 branch, so resets rely on that page having been built.
 */
package com.misatia.mathflashcards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class PageFragment extends Fragment
{
    /**
     * View fields filled in onCreateView. Each instance inflates one page only, so the fields that
     * belong to the other two pages stay null in that instance.
     */
    Button btnLevelAddition, btnLevelSubtraction, btnLevelMultiplication, btnLevelDivision, btnLevelMix, btnResetAll,
            btnPracticeAddition, btnPracticeSubtraction, btnPracticeMultiplication, btnPracticeDivision,
            btnResetAddition, btnResetSubtraction, btnResetMultiplication, btnResetDivision, btnResetMixOperation;

    TextView textViewLogoDetails, textViewEmail, textViewInfo, textViewName, textViewTitle, txtPolicy, textViewVersion;

    LinearLayout linearLayoutAddition, linearLayoutSubtraction, linearLayoutMultiplication, linearLayoutDivision,
            linearLayoutMix;

    ImageButton imageButtonAddition, imageButtonSubtraction, imageButtonMultiplication, imageButtonDivision,
            imageButtonMix;

    /**
     * Font loaded from assets in every page branch of onCreateView. resetDialog reuses it for the
     * dialog's question and buttons.
     */
    Typeface face;
    /**
     * imageVolume is the speaker icon on page 2, switched between mute and speaker drawables by
     * the volume code; imageViewLogo is only looked up on page 3.
     */
    ImageView imageViewLogo, imageVolume;

    /**
     * Handles to the addition preference files, opened in the page 2 branch of onCreateView and
     * edited by resetAddition.
     */
    SharedPreferences
            sharedAdditionDataLevel_1, sharedAdditionDataLevel_2, sharedAdditionDataLevel_3, sharedAdditionDataLevel_4,
            sharedAdditionDataLevel_5, sharedAdditionDataLevel_6, sharedAdditionLevel;
    /**
     * Each constant names its own private preference file. The level file holds the current level,
     * and each of the six data files holds one value per level that the reset code sets to 0.
     */
    public static final String
            PREFS_ADDITION_DATA_LEVEL_1 = "ADDITION_DATA_LEVEL_1",
            PREFS_ADDITION_DATA_LEVEL_2 = "ADDITION_DATA_LEVEL_2",
            PREFS_ADDITION_DATA_LEVEL_3 = "ADDITION_DATA_LEVEL_3",
            PREFS_ADDITION_DATA_LEVEL_4 = "ADDITION_DATA_LEVEL_4",
            PREFS_ADDITION_DATA_LEVEL_5 = "ADDITION_DATA_LEVEL_5",
            PREFS_ADDITION_DATA_LEVEL_6 = "ADDITION_DATA_LEVEL_6",
            PREFS_ADDITION_LEVEL = "ADDITION_LEVEL";

    /**
     * Subtraction preference handles, opened on page 2 and edited only by resetSubtraction.
     */
    SharedPreferences sharedSubtractionDataLevel_1, sharedSubtractionDataLevel_2, sharedSubtractionDataLevel_3,
            sharedSubtractionDataLevel_4, sharedSubtractionDataLevel_5, sharedSubtractionDataLevel_6,
            sharedSubtractionLevel;
    /**
     * File names for subtraction, following the same seven-file layout as addition.
     */
    public static final String
            PREFS_SUBTRACTION_DATA_LEVEL_1 = "SUBTRACTION_DATA_LEVEL_1",
            PREFS_SUBTRACTION_DATA_LEVEL_2 = "SUBTRACTION_DATA_LEVEL_2",
            PREFS_SUBTRACTION_DATA_LEVEL_3 = "SUBTRACTION_DATA_LEVEL_3",
            PREFS_SUBTRACTION_DATA_LEVEL_4 = "SUBTRACTION_DATA_LEVEL_4",
            PREFS_SUBTRACTION_DATA_LEVEL_5 = "SUBTRACTION_DATA_LEVEL_5",
            PREFS_SUBTRACTION_DATA_LEVEL_6 = "SUBTRACTION_DATA_LEVEL_6",
            PREFS_SUBTRACTION_LEVEL = "SUBTRACTION_LEVEL";

    /**
     * Multiplication preference handles, opened on page 2 and edited only by resetMultiplication.
     */
    SharedPreferences sharedMultiplicationDataLevel_1, sharedMultiplicationDataLevel_2,
            sharedMultiplicationDataLevel_3, sharedMultiplicationDataLevel_4, sharedMultiplicationDataLevel_5,
            sharedMultiplicationDataLevel_6, sharedMultiplicationLevel;
    /**
     * File names for multiplication: one level file plus six data files.
     */
    public static final String
            PREFS_MULTIPLICATION_DATA_LEVEL_1 = "MULTIPLICATION_DATA_LEVEL_1",
            PREFS_MULTIPLICATION_DATA_LEVEL_2 = "MULTIPLICATION_DATA_LEVEL_2",
            PREFS_MULTIPLICATION_DATA_LEVEL_3 = "MULTIPLICATION_DATA_LEVEL_3",
            PREFS_MULTIPLICATION_DATA_LEVEL_4 = "MULTIPLICATION_DATA_LEVEL_4",
            PREFS_MULTIPLICATION_DATA_LEVEL_5 = "MULTIPLICATION_DATA_LEVEL_5",
            PREFS_MULTIPLICATION_DATA_LEVEL_6 = "MULTIPLICATION_DATA_LEVEL_6",
            PREFS_MULTIPLICATION_LEVEL = "MULTIPLICATION_LEVEL";

    /**
     * Division preference handles, opened on page 2 and edited only by resetDivision.
     */
    SharedPreferences sharedDivisionDataLevel_1, sharedDivisionDataLevel_2, sharedDivisionDataLevel_3,
            sharedDivisionDataLevel_4, sharedDivisionDataLevel_5, sharedDivisionDataLevel_6, sharedDivisionLevel;
    /**
     * File names for division: one level file plus six data files.
     */
    public static final String
            PREFS_DIVISION_DATA_LEVEL_1 = "DIVISION_DATA_LEVEL_1",
            PREFS_DIVISION_DATA_LEVEL_2 = "DIVISION_DATA_LEVEL_2",
            PREFS_DIVISION_DATA_LEVEL_3 = "DIVISION_DATA_LEVEL_3",
            PREFS_DIVISION_DATA_LEVEL_4 = "DIVISION_DATA_LEVEL_4",
            PREFS_DIVISION_DATA_LEVEL_5 = "DIVISION_DATA_LEVEL_5",
            PREFS_DIVISION_DATA_LEVEL_6 = "DIVISION_DATA_LEVEL_6",
            PREFS_DIVISION_LEVEL = "DIVISION_LEVEL";

    /**
     * Mixed-operation preference handles, opened on page 2 and edited only by resetMixOperation.
     */
    SharedPreferences
            sharedMixOperationDataLevel_1, sharedMixOperationDataLevel_2, sharedMixOperationDataLevel_3,
            sharedMixOperationDataLevel_4, sharedMixOperationDataLevel_5, sharedMixOperationDataLevel_6,
            sharedMixOperationLevel;
    /**
     * File names for the mixed mode, which the screen and the toast call Random Math.
     */
    public static final String
            PREFS_MIX_OPERATION_DATA_LEVEL_1 = "MIX_OPERATION_DATA_LEVEL_1",
            PREFS_MIX_OPERATION_DATA_LEVEL_2 = "MIX_OPERATION_DATA_LEVEL_2",
            PREFS_MIX_OPERATION_DATA_LEVEL_3 = "MIX_OPERATION_DATA_LEVEL_3",
            PREFS_MIX_OPERATION_DATA_LEVEL_4 = "MIX_OPERATION_DATA_LEVEL_4",
            PREFS_MIX_OPERATION_DATA_LEVEL_5 = "MIX_OPERATION_DATA_LEVEL_5",
            PREFS_MIX_OPERATION_DATA_LEVEL_6 = "MIX_OPERATION_DATA_LEVEL_6",
            PREFS_MIX_OPERATION_LEVEL = "MIX_OPERATION_LEVEL";

    /**
     * Audio service handle and the music stream's range, filled by setAudioManager and used by the
     * slider listener in adjustVolume.
     */
    AudioManager audioManager;
    int maxVolume, currentVolume;
    SeekBar seekBarVolumeControl;
    /**
     * Resource id of the last clicked view. Its entry name becomes soundId in the listeners that
     * pass the view to buttonSound.
     */
    int id;
    /**
     * Key that buttonSound maps to a sound file. Each listener sets it just before calling
     * buttonSound, either from the clicked view's XML id name or from a fixed word such as "reset"
     * or "tick".
     */
    String soundId;
    /**
     * Bundle key that newInstance writes and onCreateView reads back.
     */
    private static final String ARG_PAGE_NUMBER = "page_number";
    /**
     * Holds the player made by the most recent buttonSound call; each call replaces it with a new
     * one.
     */
    MediaPlayer mediaPlayer;
    TextToSpeech textToSpeech;
    /**
     * Which reset the user asked for. The Reset listeners set it, resetDialog reads it for the
     * question text, and resetAndSaveData reads it again when Yes is pressed.
     */
    String stringMathOperation;
    Boolean isNotPlayed = true;

    /**
     * Plays a short sound for the current soundId: the key is turned into a raw resource name,
     * that name is resolved to an id at run time, and a fresh MediaPlayer plays it once.
     */
    public void buttonSound() {
        // Map the pressed button to the name of its raw sound resource
        String soundName = null;
        // The checks are separate ifs rather than else-if, but each key matches only one of them.
        // For example "btnLevelMix" gives "tick", "close_button" gives "blips" and "reset" gives
        // "reset_sound". The keys must equal the views' XML id names, since most listeners pass
        // those names in.
        if (soundId.equals("imageButtonAddition"))
            soundName = "click";
        if (soundId.equals("imageButtonSubtraction"))
            soundName = "click";
        if (soundId.equals("imageButtonMultiplication"))
            soundName = "click";
        if (soundId.equals("imageButtonDivision"))
            soundName = "click";
        if (soundId.equals("imageButtonMix"))
            soundName = "click";
        if (soundId.equals("close_button"))
            soundName = "blips";
        if (soundId.equals("btnLevelAddition"))
            soundName = "tick";
        if (soundId.equals("btnLevelSubtraction"))
            soundName = "tick";
        if (soundId.equals("btnLevelMultiplication"))
            soundName = "tick";
        if (soundId.equals("btnLevelDivision"))
            soundName = "tick";
        if (soundId.equals("btnLevelMix"))
            soundName = "tick";
        if (soundId.equals("btnPracticeAddition"))
            soundName = "tick";
        if (soundId.equals("btnPracticeSubtraction"))
            soundName = "tick";
        if (soundId.equals("btnPracticeMultiplication"))
            soundName = "tick";
        if (soundId.equals("btnPracticeDivision"))
            soundName = "tick";
        if (soundId.equals("tick"))
            soundName = "tick";
        if (soundId.equals("reset"))
            soundName = "reset_sound";
        // The name is looked up as a raw resource of this package at run time. Renaming a sound
        // file in res/raw therefore breaks only this lookup, with no compile error.
        int resID = getResources().getIdentifier(soundName, "raw", "com.misatia.mathflashcards");
        // A new player is made for every call, so quick repeated clicks start overlapping sounds
        // instead of restarting one.
        mediaPlayer = MediaPlayer.create(getActivity(), resID);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you
        // Each player releases itself when its sound finishes, which frees the native resources
        // without the fragment tracking every player it made.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Factory the host uses to create each page. The page number travels in the arguments bundle,
     * so it is kept when the system recreates the fragment.
     */
    public static PageFragment newInstance(int pageNumber) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_NUMBER, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        // -1 is returned when no page number was stored. It, and any number other than 1, 2 or 3,
        // matches no case, and the method then returns null.
        int pageNumber = getArguments().getInt(ARG_PAGE_NUMBER, -1);
        switch (pageNumber) {
            case 1:
                // Page 1: operation panels, level buttons and practice buttons.
                view = inflater.inflate(R.layout.fragment_page_layout, container, false);

                // btnLevel...
                btnLevelAddition = (Button) view.findViewById(R.id.btnLevelAddition);
                // A level button opens level selection for its operation; see the LaunchLevelMode
                // classes.
                btnLevelAddition.setOnClickListener(new LaunchLevelModeAddition());

                linearLayoutAddition = (LinearLayout) view.findViewById(R.id.linearLayoutAddition);

                imageButtonAddition = (ImageButton) view.findViewById(R.id.imageButtonAddition);
                // The image button toggles the panel below it open and shut.
                imageButtonAddition.setOnClickListener(new LaunchLinearLayoutAddition());
                // Tag "1" marks a closed panel. The LaunchLinearLayout listeners set it to "0"
                // while the panel is open, and all five start closed.
                imageButtonAddition.setTag("1");

                btnLevelSubtraction = (Button) view.findViewById(R.id.btnLevelSubtraction);
                btnLevelSubtraction.setOnClickListener(new LaunchLevelModeSubtraction());

                linearLayoutSubtraction = (LinearLayout) view.findViewById(R.id.linearLayoutSubtraction);

                imageButtonSubtraction = (ImageButton) view.findViewById(R.id.imageButtonSubtraction);
                imageButtonSubtraction.setOnClickListener(new LaunchLinearLayoutSubtraction());
                // Starts closed, like addition.
                imageButtonSubtraction.setTag("1");

                btnLevelMultiplication = (Button) view.findViewById(R.id.btnLevelMultiplication);
                btnLevelMultiplication.setOnClickListener(new LaunchLevelModeMultiplication());

                linearLayoutMultiplication = (LinearLayout) view.findViewById(R.id.linearLayoutMultiplication);

                imageButtonMultiplication = (ImageButton) view.findViewById(R.id.imageButtonMultiplication);
                imageButtonMultiplication.setOnClickListener(new LaunchLinearLayoutMultiplication());
                // Starts closed, like addition.
                imageButtonMultiplication.setTag("1");

                btnLevelDivision = (Button) view.findViewById(R.id.btnLevelDivision);
                btnLevelDivision.setOnClickListener(new LaunchLevelModeDivision());

                linearLayoutDivision = (LinearLayout) view.findViewById(R.id.linearLayoutDivision);

                imageButtonDivision = (ImageButton) view.findViewById(R.id.imageButtonDivision);
                imageButtonDivision.setOnClickListener(new LaunchLinearLayoutDivision());
                // Starts closed, like addition.
                imageButtonDivision.setTag("1");

                btnLevelMix = (Button) view.findViewById(R.id.btnLevelMix);
                btnLevelMix.setOnClickListener(new LaunchLevelModeMix());

                linearLayoutMix = (LinearLayout) view.findViewById(R.id.linearLayoutMix);

                imageButtonMix = (ImageButton) view.findViewById(R.id.imageButtonMix);
                imageButtonMix.setOnClickListener(new LaunchLinearLayoutMix());
                // The mixed group is set up the same way, but it has a level button and no
                // practice button.
                imageButtonMix.setTag("1");

                // btnPractice...
                btnPracticeAddition = (Button) view.findViewById(R.id.btnPracticeAddition);
                // Practice buttons start PracticeMode for one operation; see the
                // LaunchPracticeMode classes.
                btnPracticeAddition.setOnClickListener(new LaunchPracticeModeAddition());

                btnPracticeSubtraction = (Button) view.findViewById(R.id.btnPracticeSubtraction);
                btnPracticeSubtraction.setOnClickListener(new LaunchPracticeModeSubtraction());

                btnPracticeMultiplication = (Button) view.findViewById(R.id.btnPracticeMultiplication);
                btnPracticeMultiplication.setOnClickListener(new LaunchPracticeModeMultiplication());

                btnPracticeDivision = (Button) view.findViewById(R.id.btnPracticeDivision);
                btnPracticeDivision.setOnClickListener(new LaunchPracticeModeDivision());

                // need to set typeface
                // here as well.
                face = Typeface.createFromAsset(getActivity().getAssets(),
                        "fonts/gothic.ttf");

                // The font must be set on each button one by one. The mixed group gets only its
                // level button styled, as it has no practice button.
                btnPracticeAddition.setTypeface(face);
                btnPracticeSubtraction.setTypeface(face);
                btnPracticeMultiplication.setTypeface(face);
                btnPracticeDivision.setTypeface(face);

                // Level buttons get the same font.
                btnLevelAddition.setTypeface(face);
                btnLevelSubtraction.setTypeface(face);
                btnLevelMultiplication.setTypeface(face);
                btnLevelDivision.setTypeface(face);
                btnLevelMix.setTypeface(face);
                break;
            // Page 2: volume control and the reset buttons.
            case 2:
                // Settings layout, holding the speaker icon, the slider and six reset buttons.
                view = inflater.inflate(R.layout.activity_layout_settings, container, false);

                // Loaded here as well because this fragment instance never runs the page 1 branch.
                face = Typeface.createFromAsset(getActivity().getAssets(),
                        "fonts/gothic.ttf");

                // Both views must be found before adjustVolume runs at the end of this branch,
                // since it uses them right away.
                imageVolume = (ImageView) view.findViewById(R.id.imageVolume);
                seekBarVolumeControl = (SeekBar) view.findViewById(R.id.seekBar);

                // Reset all buttons
                btnResetAll = (Button) view.findViewById(R.id.btnResetAll);
                // Each reset button only plays a sound, records its choice and opens the confirm
                // dialog. Nothing is cleared until Yes.
                btnResetAll.setOnClickListener(new ResetAllData());

                btnResetAddition = (Button) view.findViewById(R.id.btnResetAddition);
                // Each single-operation reset button follows the same pattern with its own choice
                // string.
                btnResetAddition.setOnClickListener(new ResetAddition());

                btnResetSubtraction = (Button) view.findViewById(R.id.btnResetSubtraction);
                btnResetSubtraction.setOnClickListener(new ResetSubtraction());

                btnResetMultiplication = (Button) view.findViewById(R.id.btnResetMultiplication);
                btnResetMultiplication.setOnClickListener(new ResetMultiplication());

                btnResetDivision = (Button) view.findViewById(R.id.btnResetDivision);
                btnResetDivision.setOnClickListener(new ResetDivision());

                btnResetMixOperation = (Button) view.findViewById(R.id.btnResetMixOperation);
                btnResetMixOperation.setOnClickListener(new ResetMixOperation());

                // Typefaces right here, right now.
                btnResetAll.setTypeface(face);
                // The five single-operation reset buttons share the font.
                btnResetAddition.setTypeface(face);
                btnResetMultiplication.setTypeface(face);
                btnResetSubtraction.setTypeface(face);
                btnResetDivision.setTypeface(face);
                btnResetMixOperation.setTypeface(face);

                // Addition SharedPreferences
                sharedAdditionLevel = getActivity().getSharedPreferences(PREFS_ADDITION_LEVEL, Context.MODE_PRIVATE);

                // Each operation uses seven private files: one level file and six data files.
                // Opening them here is what lets the reset methods, which edit these fields, work
                // from this page.
                sharedAdditionDataLevel_1 = getActivity().getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_1, Context.MODE_PRIVATE);
                sharedAdditionDataLevel_2 = getActivity().getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_2, Context.MODE_PRIVATE);
                sharedAdditionDataLevel_3 = getActivity().getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_3, Context.MODE_PRIVATE);
                sharedAdditionDataLevel_4 = getActivity().getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_4, Context.MODE_PRIVATE);
                sharedAdditionDataLevel_5 = getActivity().getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_5, Context.MODE_PRIVATE);
                sharedAdditionDataLevel_6 = getActivity().getSharedPreferences(PREFS_ADDITION_DATA_LEVEL_6, Context.MODE_PRIVATE);

                // Subtraction SharedPreferences
                sharedSubtractionLevel = getActivity().getSharedPreferences(PREFS_SUBTRACTION_LEVEL, Context.MODE_PRIVATE);

                // Subtraction handles, opened in the same way.
                sharedSubtractionDataLevel_1 = getActivity().getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_1, Context.MODE_PRIVATE);
                sharedSubtractionDataLevel_2 = getActivity().getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_2, Context.MODE_PRIVATE);
                sharedSubtractionDataLevel_3 = getActivity().getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_3, Context.MODE_PRIVATE);
                sharedSubtractionDataLevel_4 = getActivity().getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_4, Context.MODE_PRIVATE);
                sharedSubtractionDataLevel_5 = getActivity().getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_5, Context.MODE_PRIVATE);
                sharedSubtractionDataLevel_6 = getActivity().getSharedPreferences(PREFS_SUBTRACTION_DATA_LEVEL_6, Context.MODE_PRIVATE);

                // Multiplication SharedPreferences

                sharedMultiplicationLevel = getActivity().getSharedPreferences(PREFS_MULTIPLICATION_LEVEL, Context.MODE_PRIVATE);

                // Multiplication handles, one per level.
                sharedMultiplicationDataLevel_1 = getActivity().getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_1, Context.MODE_PRIVATE);

                sharedMultiplicationDataLevel_2 = getActivity().getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_2, Context.MODE_PRIVATE);

                sharedMultiplicationDataLevel_3 = getActivity().getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_3, Context.MODE_PRIVATE);

                sharedMultiplicationDataLevel_4 = getActivity().getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_4, Context.MODE_PRIVATE);

                sharedMultiplicationDataLevel_5 = getActivity().getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_5, Context.MODE_PRIVATE);

                sharedMultiplicationDataLevel_6 = getActivity().getSharedPreferences(PREFS_MULTIPLICATION_DATA_LEVEL_6, Context.MODE_PRIVATE);


                // Division SharedPreferences
                sharedDivisionLevel = getActivity().getSharedPreferences(PREFS_DIVISION_LEVEL, Context.MODE_PRIVATE);
                // Division handles, opened in the same way.
                sharedDivisionDataLevel_1 = getActivity().getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_1, Context.MODE_PRIVATE);
                sharedDivisionDataLevel_2 = getActivity().getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_2, Context.MODE_PRIVATE);
                sharedDivisionDataLevel_3 = getActivity().getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_3, Context.MODE_PRIVATE);
                sharedDivisionDataLevel_4 = getActivity().getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_4, Context.MODE_PRIVATE);
                sharedDivisionDataLevel_5 = getActivity().getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_5, Context.MODE_PRIVATE);
                sharedDivisionDataLevel_6 = getActivity().getSharedPreferences(PREFS_DIVISION_DATA_LEVEL_6, Context.MODE_PRIVATE);


                // Mix Operation SharedPreferences
                sharedMixOperationLevel = getActivity().getSharedPreferences(PREFS_MIX_OPERATION_LEVEL, Context.MODE_PRIVATE);
                // Mixed-mode handles, opened in the same way.
                sharedMixOperationDataLevel_1 = getActivity().getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_1, Context.MODE_PRIVATE);
                sharedMixOperationDataLevel_2 = getActivity().getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_2, Context.MODE_PRIVATE);
                sharedMixOperationDataLevel_3 = getActivity().getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_3, Context.MODE_PRIVATE);
                sharedMixOperationDataLevel_4 = getActivity().getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_4, Context.MODE_PRIVATE);
                sharedMixOperationDataLevel_5 = getActivity().getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_5, Context.MODE_PRIVATE);
                sharedMixOperationDataLevel_6 = getActivity().getSharedPreferences(PREFS_MIX_OPERATION_DATA_LEVEL_6, Context.MODE_PRIVATE);

                // Runs last, once the slider and speaker icon are bound.
                adjustVolume();
                break;
            // Page 3: the about screen.
            case 3:
                // About layout: title, version, logo, contact, info and policy text.
                view = inflater.inflate(R.layout.activity_about, container, false);
                // Loaded here as well because this fragment instance never runs the other
                // branches.
                face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gothic.ttf");

                textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
                textViewVersion = (TextView) view.findViewById(R.id.textViewVersion);
                imageViewLogo = (ImageView) view.findViewById(R.id.imageViewLogo);
                textViewLogoDetails = (TextView) view.findViewById(R.id.textViewLogoDetails);
                textViewEmail = (TextView) view.findViewById(R.id.textViewEmail);
                textViewInfo = (TextView) view.findViewById(R.id.textViewInfo);
                textViewName = (TextView) view.findViewById(R.id.textViewName);
                txtPolicy = (TextView) view.findViewById(R.id.txtPolicy);
                // Lets links in the policy text respond to taps instead of showing as plain text.
                txtPolicy.setMovementMethod(LinkMovementMethod.getInstance());

                // load custom typeface
                textViewTitle.setTypeface(face);
                textViewVersion.setTypeface(face);
                textViewTitle.setTypeface(face);
                textViewLogoDetails.setTypeface(face);
                textViewEmail.setTypeface(face);
                textViewInfo.setTypeface(face);
                textViewName.setTypeface(face);
                break;
        }
        return view;
    }

    /**
     * Runs when Yes is pressed in the confirm dialog. It shows a toast and then clears whichever
     * data stringMathOperation names. Only exact matches act, so a string matching none of the six
     * does nothing.
     */
    public void resetAndSaveData() {
        if (stringMathOperation.equals("Reset All")) {
            // "Reset All" shows a single toast and then runs all five resets in turn, each writing
            // level 1 and zero data for its operation.
            Toast.makeText(getActivity().getApplicationContext(), "All math operation was reset!", Toast.LENGTH_SHORT).show();
            resetAddition();
            resetSubtraction();
            resetMultiplication();
            resetDivision();
            resetMixOperation();
        }

        if (stringMathOperation.equals("Reset Addition")) {
            // The single-operation branches follow the same pattern: toast first, then one reset
            // method.
            Toast.makeText(getActivity().getApplicationContext(), "Addition was reset!", Toast.LENGTH_SHORT).show();
            resetAddition();
        }

        if (stringMathOperation.equals("Reset Subtraction")) {
            Toast.makeText(getActivity().getApplicationContext(), "Subtraction was reset!", Toast.LENGTH_SHORT).show();
            resetSubtraction();
        }

        if (stringMathOperation.equals("Reset Multiplication")) {
            Toast.makeText(getActivity().getApplicationContext(), "Multiplication was reset!", Toast.LENGTH_SHORT).show();
            resetMultiplication();
        }

        if (stringMathOperation.equals("Reset Division")) {
            Toast.makeText(getActivity().getApplicationContext(), "Division was reset!", Toast.LENGTH_SHORT).show();
            resetDivision();
        }

        // The key is "Reset MixOperation" while the toast says Random Math. ResetMixOperation,
        // resetDialog and this check must all use the same key string.
        if (stringMathOperation.equals("Reset MixOperation")) {
            Toast.makeText(getActivity().getApplicationContext(), "Random Math was reset!", Toast.LENGTH_SHORT).show();
            resetMixOperation();
        }
    }

    /**
     * Puts addition back to its start: the level file is set to 1 and each of the six data files
     * to 0. It needs the preference fields opened in the page 2 branch of onCreateView.
     */
    public void resetAddition() {
        // Addition SharedPreferences
        // Addition has level...
        SharedPreferences.Editor editor = sharedAdditionLevel.edit();
        // Level 1 is the value written back, while every data level below is set to 0.
        editor.putInt("intAdditionLevel", 1);
        editor.apply();

        // SetHighScoreData here... Addition
        SharedPreferences.Editor editor_1 = sharedAdditionDataLevel_1.edit();
        // Each data file holds one key named after the operation and level. apply() updates the
        // in-memory value at once and writes to disk in the background, so the method returns
        // without waiting. A renamed key would leave the old value in place.
        editor_1.putInt("intAdditionDataLevel_1", 0);
        editor_1.apply();

        SharedPreferences.Editor editor_2 = sharedAdditionDataLevel_2.edit();
        // Same write for level 2, in its own file.
        editor_2.putInt("intAdditionDataLevel_2", 0);
        editor_2.apply();

        SharedPreferences.Editor editor_3 = sharedAdditionDataLevel_3.edit();
        // Same write for level 3.
        editor_3.putInt("intAdditionDataLevel_3", 0);
        editor_3.apply();

        SharedPreferences.Editor editor_4 = sharedAdditionDataLevel_4.edit();
        // Same write for level 4.
        editor_4.putInt("intAdditionDataLevel_4", 0);
        editor_4.apply();

        SharedPreferences.Editor editor_5 = sharedAdditionDataLevel_5.edit();
        // Same write for level 5.
        editor_5.putInt("intAdditionDataLevel_5", 0);
        editor_5.apply();

        SharedPreferences.Editor editor_6 = sharedAdditionDataLevel_6.edit();
        // Same write for level 6, the last data file.
        editor_6.putInt("intAdditionDataLevel_6", 0);
        editor_6.apply();

        // End Addition SharedPreferences
    }

    /**
     * Same reset for subtraction: the level file goes back to 1 and the six data files to 0, using
     * the handles opened on page 2.
     */
    public void resetSubtraction() {
        // Subtraction SharedPreferences
        // Subtraction has level...
        SharedPreferences.Editor editor = sharedSubtractionLevel.edit();
        // Key "intSubtractionLevel", set to the starting level 1.
        editor.putInt("intSubtractionLevel", 1);
        editor.apply();

        // SetHighScoreData here... Subtraction...
        SharedPreferences.Editor editor_1 = sharedSubtractionDataLevel_1.edit();
        // Each data key carries its level number, for example "intSubtractionDataLevel_1" in the
        // level 1 file.
        editor_1.putInt("intSubtractionDataLevel_1", 0);
        editor_1.apply();

        SharedPreferences.Editor editor_2 = sharedSubtractionDataLevel_2.edit();
        editor_2.putInt("intSubtractionDataLevel_2", 0);
        editor_2.apply();

        SharedPreferences.Editor editor_3 = sharedSubtractionDataLevel_3.edit();
        editor_3.putInt("intSubtractionDataLevel_3", 0);
        editor_3.apply();

        SharedPreferences.Editor editor_4 = sharedSubtractionDataLevel_4.edit();
        editor_4.putInt("intSubtractionDataLevel_4", 0);
        editor_4.apply();

        SharedPreferences.Editor editor_5 = sharedSubtractionDataLevel_5.edit();
        editor_5.putInt("intSubtractionDataLevel_5", 0);
        editor_5.apply();

        SharedPreferences.Editor editor_6 = sharedSubtractionDataLevel_6.edit();
        editor_6.putInt("intSubtractionDataLevel_6", 0);
        editor_6.apply();

        // End Subtraction SharedPreferences
    }

    /**
     * Same reset for multiplication: level 1 and six zeroed data files.
     */
    public void resetMultiplication() {
        // Multiplication SharedPreferences
        // Multiplication has level...
        SharedPreferences.Editor editor = sharedMultiplicationLevel.edit();
        // Key "intMultiplicationLevel", set to the starting level 1.
        editor.putInt("intMultiplicationLevel", 1);
        editor.apply();

        // SetHighScoreData here... Multiplication...
        SharedPreferences.Editor editor_1 = sharedMultiplicationDataLevel_1.edit();
        // One key per data file, each set to 0 in turn from level 1 to 6.
        editor_1.putInt("intMultiplicationDataLevel_1", 0);
        editor_1.apply();

        SharedPreferences.Editor editor_2 = sharedMultiplicationDataLevel_2.edit();
        editor_2.putInt("intMultiplicationDataLevel_2", 0);
        editor_2.apply();

        SharedPreferences.Editor editor_3 = sharedMultiplicationDataLevel_3.edit();
        editor_3.putInt("intMultiplicationDataLevel_3", 0);
        editor_3.apply();

        SharedPreferences.Editor editor_4 = sharedMultiplicationDataLevel_4.edit();
        editor_4.putInt("intMultiplicationDataLevel_4", 0);
        editor_4.apply();

        SharedPreferences.Editor editor_5 = sharedMultiplicationDataLevel_5.edit();
        editor_5.putInt("intMultiplicationDataLevel_5", 0);
        editor_5.apply();

        SharedPreferences.Editor editor_6 = sharedMultiplicationDataLevel_6.edit();
        editor_6.putInt("intMultiplicationDataLevel_6", 0);
        editor_6.apply();

        // End Multiplication SharedPreferences
    }

    /**
     * Same reset for division: level 1 and six zeroed data files.
     */
    public void resetDivision() {
        // Division SharedPreferences
        // Division has level...
        SharedPreferences.Editor editor = sharedDivisionLevel.edit();
        // Key "intDivisionLevel", set to the starting level 1.
        editor.putInt("intDivisionLevel", 1);
        editor.apply();

        // SetHighScoreData here... Division...
        SharedPreferences.Editor editor_1 = sharedDivisionDataLevel_1.edit();
        // One key per data file, set to 0 for levels 1 to 6.
        editor_1.putInt("intDivisionDataLevel_1", 0);
        editor_1.apply();

        SharedPreferences.Editor editor_2 = sharedDivisionDataLevel_2.edit();
        editor_2.putInt("intDivisionDataLevel_2", 0);
        editor_2.apply();

        SharedPreferences.Editor editor_3 = sharedDivisionDataLevel_3.edit();
        editor_3.putInt("intDivisionDataLevel_3", 0);
        editor_3.apply();

        SharedPreferences.Editor editor_4 = sharedDivisionDataLevel_4.edit();
        editor_4.putInt("intDivisionDataLevel_4", 0);
        editor_4.apply();

        SharedPreferences.Editor editor_5 = sharedDivisionDataLevel_5.edit();
        editor_5.putInt("intDivisionDataLevel_5", 0);
        editor_5.apply();

        SharedPreferences.Editor editor_6 = sharedDivisionDataLevel_6.edit();
        editor_6.putInt("intDivisionDataLevel_6", 0);
        editor_6.apply();

        // End Division SharedPreferences
    }

    /**
     * Same reset for the mixed mode: level 1 and six zeroed data files.
     */
    public void resetMixOperation() {
        // Mix Operation SharedPreferences
        // Mix Operation has level...
        SharedPreferences.Editor editor = sharedMixOperationLevel.edit();
        // Key "intMixOperationLevel", set to the starting level 1.
        editor.putInt("intMixOperationLevel", 1);
        editor.apply();

        // SetHighScoreData here... Mix Operation...
        SharedPreferences.Editor editor_1 = sharedMixOperationDataLevel_1.edit();
        // One key per data file, set to 0 for levels 1 to 6.
        editor_1.putInt("intMixOperationDataLevel_1", 0);
        editor_1.apply();

        SharedPreferences.Editor editor_2 = sharedMixOperationDataLevel_2.edit();
        editor_2.putInt("intMixOperationDataLevel_2", 0);
        editor_2.apply();

        SharedPreferences.Editor editor_3 = sharedMixOperationDataLevel_3.edit();
        editor_3.putInt("intMixOperationDataLevel_3", 0);
        editor_3.apply();

        SharedPreferences.Editor editor_4 = sharedMixOperationDataLevel_4.edit();
        editor_4.putInt("intMixOperationDataLevel_4", 0);
        editor_4.apply();

        SharedPreferences.Editor editor_5 = sharedMixOperationDataLevel_5.edit();
        editor_5.putInt("intMixOperationDataLevel_5", 0);
        editor_5.apply();

        SharedPreferences.Editor editor_6 = sharedMixOperationDataLevel_6.edit();
        editor_6.putInt("intMixOperationDataLevel_6", 0);
        editor_6.apply();
    }

    /**
     * Shows a Yes/No confirm for the reset named in stringMathOperation. The question text is
     * picked when the dialog opens, and the reset itself happens only from the Yes handler.
     */
    public void resetDialog() {
        // custom dialog
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Inflate the dialog layout
        View dialogView = layoutInflater.inflate(R.layout.custom_exit_dialog, null);

        // The dialog is created empty and then given the custom view, so the layout's own Yes and
        // No buttons take the place of the built-in ones.
        AlertDialog alertD = new AlertDialog.Builder(getActivity()).create();

        TextView question = (TextView) dialogView.findViewById(R.id.textViewDialogQuestion);

        // The checks are exact string matches. If none matches, the question keeps the layout's
        // default text.
        if (stringMathOperation.equals("Reset All"))
            question.setText("Are you sure you to reset all the data?");

        if (stringMathOperation.equals("Reset Addition"))
            question.setText("Are you sure you to reset Addition data?");

        if (stringMathOperation.equals("Reset Subtraction"))
            question.setText("Are you sure you to reset Subtraction data?");

        if (stringMathOperation.equals("Reset Multiplication"))
            question.setText("Are you sure you to reset Multiplication data?");

        if (stringMathOperation.equals("Reset Division"))
            question.setText("Are you sure you to reset Division data?");

        if (stringMathOperation.equals("Reset MixOperation"))
            question.setText("Are you sure you to reset Random Math data?");

        Button buttonYes = (Button) dialogView.findViewById(R.id.buttonYes);
        Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);

        // Apply the custom font
        question.setTypeface(face);
        buttonYes.setTypeface(face);
        buttonNo.setTypeface(face);

        // Yes: tick sound, run the reset, then close.
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundId = "tick";
                buttonSound();
                // The reset runs before the dialog is dismissed. It uses stringMathOperation as
                // set by the reset listener that opened this dialog.
                resetAndSaveData();
                alertD.dismiss();

            }
        });

        // No: tick sound and close, leaving all stored data as it was.
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundId = "tick";
                buttonSound();
                alertD.dismiss();
            }
        });

        // Set above custom layout to dialog
        alertD.setView(dialogView);
        // Not cancelable, so a back press or a touch outside does not close it. One of the two
        // buttons must be pressed.
        alertD.setCancelable(false);

        // Finally show dialog
        alertD.show();
    }

    // Retrieving the max volume and the current volume
    public void setAudioManager() {
        // Read each time page 2 is built, so the slider starts at the volume as it stands then,
        // including changes made outside the app.
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // The slider range is 0 to the stream's maximum, so one slider step is one volume step.
        // For example, max 15 and current 5 puts the thumb a third of the way along.
        seekBarVolumeControl.setMax(maxVolume);
        seekBarVolumeControl.setProgress(currentVolume);

        // Picks the icon from the current volume: 0 shows the mute speaker, anything above shows
        // the normal one.
        if (currentVolume == 0) {
            imageVolume.setImageResource(R.drawable.speaker_mute);
        } else {
            imageVolume.setImageResource(R.drawable.speaker);
        }
    }

    /**
     * Syncs the slider to the music stream, then keeps the stream in step with the slider.
     * setAudioManager runs before the listener is attached, so its setProgress call does not write
     * the volume back.
     */
    public void adjustVolume() {

        setAudioManager();

        seekBarVolumeControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags 0 changes the volume without showing the system volume panel. The icon
                // follows the new value: dragging to 0 shows mute, and any higher step shows the
                // speaker.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                if (progress == 0) {
                    imageVolume.setImageResource(R.drawable.speaker_mute);
                } else {
                    imageVolume.setImageResource(R.drawable.speaker);
                }
            }

            // Start and end of a drag need no action, since the volume already follows every
            // progress step.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    // For your flash cards onPressed
    class LaunchLinearLayoutAddition implements View.OnClickListener {
        /**
         * Toggles the addition panel. When it opens, any other open panel is closed, so at most
         * one panel is open at a time. A second click on the same button closes it.
         */
        public void onClick(View v) {
            if (imageButtonAddition.getTag() == "1") {
                id = v.getId();
                // The entry name of the clicked view, here "imageButtonAddition", is the key
                // buttonSound maps to the click sound.
                soundId = v.getResources().getResourceEntryName(id);
                buttonSound();

                // Opening shows the panel, marks the tag "0" and swaps in the pressed background.
                linearLayoutAddition.setVisibility(View.VISIBLE);
                imageButtonAddition.setTag("0");
                imageButtonAddition.setBackgroundResource(R.drawable.btn_selector_pressed);

                // Turn off others
                if (imageButtonSubtraction.getTag() == "0") {
                    linearLayoutSubtraction.setVisibility(View.INVISIBLE);
                    imageButtonSubtraction.setTag("1");
                    imageButtonSubtraction.setBackgroundResource(R.drawable.btn_selector);
                }

                if (imageButtonMultiplication.getTag() == "0") {
                    linearLayoutMultiplication.setVisibility(View.INVISIBLE);
                    imageButtonMultiplication.setTag("1");
                    imageButtonMultiplication.setBackgroundResource(R.drawable.btn_selector);
                }

                if (imageButtonDivision.getTag() == "0") {
                    linearLayoutDivision.setVisibility(View.INVISIBLE);
                    imageButtonDivision.setTag("1");
                    imageButtonDivision.setBackgroundResource(R.drawable.btn_selector);
                }

                if (imageButtonMix.getTag() == "0") {
                    linearLayoutMix.setVisibility(View.INVISIBLE);
                    imageButtonMix.setTag("1");
                    imageButtonMix.setBackgroundResource(R.drawable.btn_selector);
                }
            } else {
                // Closing hides the panel, plays the "blips" sound through the "close_button" key,
                // and restores the normal background and tag "1".
                linearLayoutAddition.setVisibility(View.INVISIBLE);
                soundId = "close_button";
                buttonSound();
                imageButtonAddition.setBackgroundResource(R.drawable.btn_selector);
                imageButtonAddition.setTag("1");
            }
        }
    }

    class LaunchLinearLayoutSubtraction implements View.OnClickListener {
        /**
         * Same toggle for subtraction. Opening closes whichever of the other four panels is open,
         * and a second click closes this one.
         */
        public void onClick(View v) {
            if (imageButtonSubtraction.getTag() == "1") {
                id = v.getId();
                // Resolves to "imageButtonSubtraction", which buttonSound maps to the click sound.
                soundId = v.getResources().getResourceEntryName(id);
                buttonSound();

                linearLayoutSubtraction.setVisibility(View.VISIBLE);
                imageButtonSubtraction.setTag("0");
                imageButtonSubtraction.setBackgroundResource(R.drawable.btn_selector_pressed);

                // Turn off others
                if (imageButtonAddition.getTag() == "0") {
                    linearLayoutAddition.setVisibility(View.INVISIBLE);
                    imageButtonAddition.setBackgroundResource(R.drawable.btn_selector);
                    imageButtonAddition.setTag("1");
                }

                if (imageButtonMultiplication.getTag() == "0") {
                    linearLayoutMultiplication.setVisibility(View.INVISIBLE);
                    imageButtonMultiplication.setTag("1");
                    imageButtonMultiplication.setBackgroundResource(R.drawable.btn_selector);
                }

                if (imageButtonDivision.getTag() == "0") {
                    linearLayoutDivision.setVisibility(View.INVISIBLE);
                    imageButtonDivision.setTag("1");
                    imageButtonDivision.setBackgroundResource(R.drawable.btn_selector);
                }

                if (imageButtonMix.getTag() == "0") {
                    linearLayoutMix.setVisibility(View.INVISIBLE);
                    imageButtonMix.setTag("1");
                    imageButtonMix.setBackgroundResource(R.drawable.btn_selector);
                }
            } else {
                // Closing plays the close sound before hiding the panel and restoring tag "1".
                soundId = "close_button";
                buttonSound();
                linearLayoutSubtraction.setVisibility(View.INVISIBLE);
                imageButtonSubtraction.setBackgroundResource(R.drawable.btn_selector);
                imageButtonSubtraction.setTag("1");
            }
        }
    }

    class LaunchLinearLayoutMultiplication implements View.OnClickListener {
        /**
         * Same toggle for multiplication, closing any other open panel when it opens.
         */
        public void onClick(View v) {
            if (imageButtonMultiplication.getTag() == "1") {
                id = v.getId();
                // Resolves to "imageButtonMultiplication", which buttonSound maps to the click
                // sound.
                soundId = v.getResources().getResourceEntryName(id);
                buttonSound();

                linearLayoutMultiplication.setVisibility(View.VISIBLE);
                imageButtonMultiplication.setTag("0");
                imageButtonMultiplication.setBackgroundResource(R.drawable.btn_selector_pressed);

                // Turn off others
                if (imageButtonAddition.getTag() == "0") {
                    linearLayoutAddition.setVisibility(View.INVISIBLE);
                    imageButtonAddition.setBackgroundResource(R.drawable.btn_selector);
                    imageButtonAddition.setTag("1");
                }

                if (imageButtonSubtraction.getTag() == "0") {
                    linearLayoutSubtraction.setVisibility(View.INVISIBLE);
                    imageButtonSubtraction.setTag("1");
                    imageButtonSubtraction.setBackgroundResource(R.drawable.btn_selector);
                }

                if (imageButtonDivision.getTag() == "0") {
                    linearLayoutDivision.setVisibility(View.INVISIBLE);
                    imageButtonDivision.setTag("1");
                    imageButtonDivision.setBackgroundResource(R.drawable.btn_selector);
                }

                if (imageButtonMix.getTag() == "0") {
                    linearLayoutMix.setVisibility(View.INVISIBLE);
                    imageButtonMix.setTag("1");
                    imageButtonMix.setBackgroundResource(R.drawable.btn_selector);
                }
            } else {
                // Closing plays the close sound, hides the panel and restores tag "1".
                soundId = "close_button";
                buttonSound();
                linearLayoutMultiplication.setVisibility(View.INVISIBLE);
                imageButtonMultiplication.setBackgroundResource(R.drawable.btn_selector);
                imageButtonMultiplication.setTag("1");
            }
        }
    }

    class LaunchLinearLayoutDivision implements View.OnClickListener {
        /**
         * Same toggle for division, closing any other open panel when it opens.
         */
        public void onClick(View v) {
            if (imageButtonDivision.getTag() == "1") {
                id = v.getId();
                // Resolves to "imageButtonDivision", which buttonSound maps to the click sound.
                soundId = v.getResources().getResourceEntryName(id);
                buttonSound();

                linearLayoutDivision.setVisibility(View.VISIBLE);
                imageButtonDivision.setTag("0");
                imageButtonDivision.setBackgroundResource(R.drawable.btn_selector_pressed);

                // Turn off others
                if (imageButtonAddition.getTag() == "0") {
                    linearLayoutAddition.setVisibility(View.INVISIBLE);
                    imageButtonAddition.setBackgroundResource(R.drawable.btn_selector);
                    imageButtonAddition.setTag("1");
                }

                if (imageButtonSubtraction.getTag() == "0") {
                    linearLayoutSubtraction.setVisibility(View.INVISIBLE);
                    imageButtonSubtraction.setTag("1");
                    imageButtonSubtraction.setBackgroundResource(R.drawable.btn_selector);
                }

                if (imageButtonMultiplication.getTag() == "0") {
                    linearLayoutMultiplication.setVisibility(View.INVISIBLE);
                    imageButtonMultiplication.setTag("1");
                    imageButtonMultiplication.setBackgroundResource(R.drawable.btn_selector);
                }

                if (imageButtonMix.getTag() == "0") {
                    linearLayoutMix.setVisibility(View.INVISIBLE);
                    imageButtonMix.setTag("1");
                    imageButtonMix.setBackgroundResource(R.drawable.btn_selector);
                }
            } else {
                // Closing plays the close sound, hides the panel and restores tag "1".
                soundId = "close_button";
                buttonSound();
                linearLayoutDivision.setVisibility(View.INVISIBLE);
                imageButtonDivision.setBackgroundResource(R.drawable.btn_selector);
                imageButtonDivision.setTag("1");
            }
        }
    }

    class LaunchLinearLayoutMix implements View.OnClickListener {
        /**
         * Same toggle for the mixed group, closing any other open panel when it opens.
         */
        public void onClick(View v) {
            if (imageButtonMix.getTag() == "1") {
                id = v.getId();
                // Resolves to "imageButtonMix", which buttonSound maps to the click sound.
                soundId = v.getResources().getResourceEntryName(id);
                buttonSound();

                linearLayoutMix.setVisibility(View.VISIBLE);
                imageButtonMix.setTag("0");
                imageButtonMix.setBackgroundResource(R.drawable.btn_selector_pressed);

                // Turn off others
                if (imageButtonAddition.getTag() == "0") {
                    linearLayoutAddition.setVisibility(View.INVISIBLE);
                    imageButtonAddition.setBackgroundResource(R.drawable.btn_selector);
                    imageButtonAddition.setTag("1");
                }

                if (imageButtonSubtraction.getTag() == "0") {
                    linearLayoutSubtraction.setVisibility(View.INVISIBLE);
                    imageButtonSubtraction.setTag("1");
                    imageButtonSubtraction.setBackgroundResource(R.drawable.btn_selector);
                }

                if (imageButtonMultiplication.getTag() == "0") {
                    linearLayoutMultiplication.setVisibility(View.INVISIBLE);
                    imageButtonMultiplication.setTag("1");
                    imageButtonMultiplication.setBackgroundResource(R.drawable.btn_selector);
                }

                if (imageButtonDivision.getTag() == "0") {
                    linearLayoutDivision.setVisibility(View.INVISIBLE);
                    imageButtonDivision.setTag("1");
                    imageButtonDivision.setBackgroundResource(R.drawable.btn_selector);
                }
            } else {
                // Closing plays the close sound, hides the panel and restores tag "1".
                soundId = "close_button";
                buttonSound();
                linearLayoutMix.setVisibility(View.INVISIBLE);
                imageButtonMix.setBackgroundResource(R.drawable.btn_selector);
                imageButtonMix.setTag("1");
            }
        }
    }

    // For launching Practice Mode.
    class LaunchPracticeModeAddition implements View.OnClickListener {
        /**
         * Plays the tick sound for "btnPracticeAddition", then starts PracticeMode with the
         * operation name under the "mathOperation" key.
         */
        public void onClick(View v) {
            id = v.getId();
            soundId = v.getResources().getResourceEntryName(id);
            buttonSound();

            // Passing operator to display practice mode
            Bundle bundle = new Bundle();
            // The operation name is passed as plain text, so it must match the exact string the
            // started screen compares against.
            bundle.putString("mathOperation", "Addition");
            // Built from the application context and started through the fragment's own
            // startActivity.
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    PracticeMode.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class LaunchPracticeModeSubtraction implements View.OnClickListener {
        /**
         * Same as the addition launcher, passing "Subtraction" to PracticeMode.
         */
        public void onClick(View v) {
            id = v.getId();
            soundId = v.getResources().getResourceEntryName(id);
            buttonSound();

            // Passing operator to display practice mode
            Bundle bundle = new Bundle();
            bundle.putString("mathOperation", "Subtraction");
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    PracticeMode.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class LaunchPracticeModeMultiplication implements View.OnClickListener {
        /**
         * Same as the addition launcher, passing "Multiplication" to PracticeMode.
         */
        public void onClick(View v) {
            id = v.getId();
            soundId = v.getResources().getResourceEntryName(id);
            buttonSound();

            // Passing operator to display practice mode
            Bundle bundle = new Bundle();
            bundle.putString("mathOperation", "Multiplication");
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    PracticeMode.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class LaunchPracticeModeDivision implements View.OnClickListener {
        /**
         * Same as the addition launcher, passing "Division" to PracticeMode.
         */
        public void onClick(View v) {
            id = v.getId();
            soundId = v.getResources().getResourceEntryName(id);
            buttonSound();

            // Passing operator to display practice mode
            Bundle bundle = new Bundle();
            bundle.putString("mathOperation", "Division");
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    PracticeMode.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // For launching Level Mode.
    class LaunchLevelModeAddition implements View.OnClickListener {
        /**
         * Plays the tick sound for "btnLevelAddition", then opens LevelSelection with the
         * operation name under the "mathOperation" key.
         */
        public void onClick(View v) {
            id = v.getId();
            soundId = v.getResources().getResourceEntryName(id);
            buttonSound();

            // Passing operator to display level selection
            Bundle bundle = new Bundle();
            bundle.putString("mathOperation", "Addition");
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    LevelSelection.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class LaunchLevelModeSubtraction implements View.OnClickListener {
        /**
         * Same as the addition level launcher, passing "Subtraction".
         */
        public void onClick(View v) {
            id = v.getId();
            soundId = v.getResources().getResourceEntryName(id);
            buttonSound();

            // Passing operator to display level selection
            Bundle bundle = new Bundle();
            bundle.putString("mathOperation", "Subtraction");
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    LevelSelection.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class LaunchLevelModeMultiplication implements View.OnClickListener {
        /**
         * Same as the addition level launcher, passing "Multiplication".
         */
        public void onClick(View v) {
            id = v.getId();
            soundId = v.getResources().getResourceEntryName(id);
            buttonSound();

            // Passing operator to display level selection
            Bundle bundle = new Bundle();
            bundle.putString("mathOperation", "Multiplication");
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    LevelSelection.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class LaunchLevelModeDivision implements View.OnClickListener {
        /**
         * Same as the addition level launcher, passing "Division".
         */
        public void onClick(View v) {
            id = v.getId();
            soundId = v.getResources().getResourceEntryName(id);
            buttonSound();

            // Passing operator to display level selection
            Bundle bundle = new Bundle();
            bundle.putString("mathOperation", "Division");
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    LevelSelection.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class LaunchLevelModeMix implements View.OnClickListener {
        /**
         * Same as the other level launchers, but it passes "Random Math" rather than a name like
         * "Mix", matching the wording used on screen.
         */
        public void onClick(View v) {
            id = v.getId();
            soundId = v.getResources().getResourceEntryName(id);
            buttonSound();

            // Passing operator to display level selection
            Bundle bundle = new Bundle();
            // This string is the mixed mode's name in the intent, while the reset code uses "Reset
            // MixOperation" as its key.
            bundle.putString("mathOperation", "Random Math");
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    LevelSelection.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class ResetAllData implements View.OnClickListener {
        /**
         * Plays "reset_sound" through the "reset" key, records "Reset All", then opens the dialog.
         * The choice must be set before resetDialog, which reads it for the question.
         */
        public void onClick(View v) {
            soundId = "reset";
            buttonSound();
            stringMathOperation = "Reset All";
            resetDialog();
        }
    }

    class ResetAddition implements View.OnClickListener {
        /**
         * Same order for addition: sound, choice "Reset Addition", dialog.
         */
        public void onClick(View v) {
            soundId = "reset";
            buttonSound();
            stringMathOperation = "Reset Addition";
            resetDialog();

        }
    }

    class ResetSubtraction implements View.OnClickListener {
        /**
         * Same order, with the choice "Reset Subtraction".
         */
        public void onClick(View v) {
            soundId = "reset";
            buttonSound();
            stringMathOperation = "Reset Subtraction";
            resetDialog();
        }
    }

    class ResetMultiplication implements View.OnClickListener {
        /**
         * Same order, with the choice "Reset Multiplication".
         */
        public void onClick(View v) {
            soundId = "reset";
            buttonSound();
            stringMathOperation = "Reset Multiplication";
            resetDialog();
        }
    }

    class ResetDivision implements View.OnClickListener {
        /**
         * Same order, with the choice "Reset Division".
         */
        public void onClick(View v) {
            soundId = "reset";
            buttonSound();
            stringMathOperation = "Reset Division";
            resetDialog();
        }
    }

    class ResetMixOperation implements View.OnClickListener {
        /**
         * Same order, with the choice "Reset MixOperation", which resetDialog and resetAndSaveData
         * match exactly.
         */
        public void onClick(View v) {
            soundId = "reset";
            buttonSound();
            stringMathOperation = "Reset MixOperation";
            resetDialog();
        }
    }
}
