/*
 * Robolectric tests of answering by voice in LevelMode and PracticeMode. Turning the Voice switch
 * on replaces the answer buttons with a mic button, and the mic starts a speech recognizer for a
 * result. The tests hand that request back with a made-up recognizer result built by heard(). They
 * check how spoken text becomes a number, how the answer is judged and scored, what each screen
 * shows afterwards, how text-to-speech reads questions, and the toasts shown for results with no
 * number or a missing recognizer. Helpers from LevelModeTest and PracticeModeTest start screens,
 * read the answer on screen and advance the main looper with idle.
 */
package com.misatia.mathflashcards;

import static com.misatia.mathflashcards.LevelModeTest.answerButton;
import static com.misatia.mathflashcards.LevelModeTest.idle;
import static com.misatia.mathflashcards.LevelModeTest.shownAnswer;
import static com.misatia.mathflashcards.LevelModeTest.startLevel;
import static com.misatia.mathflashcards.LevelModeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    @Before
    public void soundsExist() {
        // An empty MediaInfo for every source lets ShadowMediaPlayer prepare the app's sounds
        // without failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Builds the result Intent a recognizer returns: an EXTRA_RESULTS list holding a single
     * candidate string.
     */
    static Intent heard(String words) {
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList(words)));
    }

    static View screen(Activity activity) {
        // The decor view is the root that text() searches by view id.
        return activity.getWindow().getDecorView();
    }

    /** Turns the Voice switch on and taps the mic: the recognizer is asked for free-form speech. */
    static Intent switchOnAndAsk(Activity activity) {
        // The switch is clicked only when it is off, so the helper can run repeatedly on one
        // screen without toggling voice back off. getNextStartedActivityForResult takes the
        // request raised by this mic tap; the caller passes it to receiveResult so the result
        // answers that request.
        View switchVoice = activity.findViewById(R.id.switchVoice);
        if (!((android.widget.Switch) switchVoice).isChecked()) {
            switchVoice.performClick();
        }
        assertEquals("Voice (On)", text(screen(activity), R.id.txtVoiceEnable));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnAns1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgBtnMic).getVisibility());

        activity.findViewById(R.id.imgBtnMic).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals(activity.getString(R.string.speech_prompt), asked.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        return asked;
    }

    @Test
    public void levelModeJudgesASpokenAnswer() {
        LevelMode activity = startLevel("Multiplication", 2);
        int answer = shownAnswer(screen(activity));
        // The number is found inside "it is N", and a correct answer sets the score to 1.
        shadowOf(activity).receiveResult(switchOnAndAsk(activity), Activity.RESULT_OK, heard("it is " + answer));
        assertEquals("Correct!!!", text(screen(activity), R.id.txtShowAns));
        assertEquals("1", text(screen(activity), R.id.textViewScore));

        // Waiting 2000 ms lets the screen move on to the next question before its answer is read.
        // A wrong answer (N + 1) shows the right answer and leaves the score at 1.
        idle(2000);
        answer = shownAnswer(screen(activity));
        shadowOf(activity).receiveResult(switchOnAndAsk(activity), Activity.RESULT_OK, heard(String.valueOf(answer + 1)));
        assertEquals("Wrong! the answer is " + answer, text(screen(activity), R.id.txtShowAns));
        assertEquals("1", text(screen(activity), R.id.textViewScore));

        // Turning voice off must bring back the answer buttons and hide the mic.
        activity.findViewById(R.id.switchVoice).performClick();
        assertEquals("Voice (Off)", text(screen(activity), R.id.txtVoiceEnable));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAns1).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imgBtnMic).getVisibility());
    }

    @Test
    public void practiceModeJudgesASpokenAnswer() {
        PracticeMode activity = PracticeModeTest.openFromMenu(R.id.imageButtonDivision, R.id.btnPracticeDivision);
        String first = PracticeModeTest.question(screen(activity));
        int answer = shownAnswer(screen(activity));
        shadowOf(activity).receiveResult(switchOnAndAsk(activity), Activity.RESULT_OK, heard(String.valueOf(answer)));
        assertEquals("Correct!!!", text(screen(activity), R.id.txtShowAns));
        // After a correct answer in PracticeMode, 1000 ms of idling is enough to reach a new
        // question.
        idle(1000);
        assertNotEquals(first, PracticeModeTest.question(screen(activity)));

        answer = shownAnswer(screen(activity));
        // A wrong answer shows Next and hides the mic, so no second answer can be spoken until
        // Next is tapped.
        shadowOf(activity).receiveResult(switchOnAndAsk(activity), Activity.RESULT_OK, heard("maybe " + (answer + 2)));
        assertEquals("Wrong! the answer is " + answer, text(screen(activity), R.id.txtShowAns));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageButtonNext).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imgBtnMic).getVisibility());

        // Next restores the mic and hides the answer text.
        activity.findViewById(R.id.imageButtonNext).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgBtnMic).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtShowAns).getVisibility());
    }

    @Test
    public void levelModeJudgesOneSpokenNumberAQuestion() {
        LevelMode activity = startLevel("Addition", 3);
        int answer = shownAnswer(screen(activity));
        // Two results arrive for the same question, yet the score ends at 1 and quizNumber at 2,
        // so a question is judged only once.
        shadowOf(activity).receiveResult(switchOnAndAsk(activity), Activity.RESULT_OK, heard(answer + " " + answer));
        shadowOf(activity).receiveResult(switchOnAndAsk(activity), Activity.RESULT_OK, heard(String.valueOf(answer)));
        assertEquals("1", text(screen(activity), R.id.textViewScore));
        idle(2000);
        assertEquals(2, activity.quizNumber);
    }

    @Test
    public void practiceModeJudgesTheFirstSpokenNumberAndANewDifficultyBringsTheMicBack() {
        PracticeMode activity = PracticeModeTest.openFromMenu(R.id.imageButtonAddition, R.id.btnPracticeAddition);
        String first = PracticeModeTest.question(screen(activity));
        int answer = shownAnswer(screen(activity));
        // Hearing "(N+1) N" is judged wrong, so only the first number counts even when the right
        // one follows. After a wrong answer the question stays the same after idling.
        shadowOf(activity).receiveResult(switchOnAndAsk(activity), Activity.RESULT_OK, heard((answer + 1) + " " + answer));
        assertEquals("Wrong! the answer is " + answer, text(screen(activity), R.id.txtShowAns));
        idle(1000);
        assertEquals(first, PracticeModeTest.question(screen(activity)));

        // Picking difficulty 2 hides Next, and switchOnAndAsk then finds the mic visible again, so
        // a correct spoken answer is accepted on the new question.
        PracticeModeTest.choose(activity, 2);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageButtonNext).getVisibility());
        answer = shownAnswer(screen(activity));
        shadowOf(activity).receiveResult(switchOnAndAsk(activity), Activity.RESULT_OK, heard(String.valueOf(answer)));
        assertEquals("Correct!!!", text(screen(activity), R.id.txtShowAns));
    }

    /**
     * Maps the sign shown on screen to the word that text-to-speech is expected to say. Any sign
     * other than the first three falls through to "divided by".
     */
    static String spoken(String sign) {
        switch (sign) {
            case "+": return "plus";
            case "\u2212": return "minus";
            case "\u00D7": return "times";
            default: return "divided by";
        }
    }

    static String shownQuestionSpoken(View screen) {
        // The parts are joined with no spaces, so upper 7, sign "+" and lower 3 give "7plus3".
        return text(screen, R.id.upperDigit) + spoken(text(screen, R.id.mathSign)) + text(screen, R.id.lowerDigit);
    }

    @Test
    public void eachQuestionIsSpokenWithItsOperationWord() {
        // In Random Math the sign can change between questions. Checking again after moving on
        // shows that the spoken word follows the current question's sign.
        LevelMode level = startLevel("Random Math", 3);
        assertEquals(shownQuestionSpoken(screen(level)), shadowOf(level.textToSpeech).getLastSpokenText());
        answerButton(screen(level), true).performClick();
        idle(2000);
        assertEquals(shownQuestionSpoken(screen(level)), shadowOf(level.textToSpeech).getLastSpokenText());

        PracticeMode practice = PracticeModeTest.openFromMenu(R.id.imageButtonSubtraction, R.id.btnPracticeSubtraction);
        assertEquals(shownQuestionSpoken(screen(practice)), shadowOf(practice.textToSpeech).getLastSpokenText());
    }

    @Test
    public void numberWordsAndSoundAlikesBecomeDigitsInBothModes() {
        // words and numbers pair by index. The list includes sound-alikes ("to" is 2, "tree" is 3,
        // "for" is 4, "eat" and "ate" are 8), teens ("seventeen" is 17) and plain digits ("42").
        String[] words = {"one", "to", "two", "tree", "three", "for", "four", "five", "six", "seven",
                "eight", "eat", "ate", "nine", "ten", "seventeen", "42"};
        int[] numbers = {1, 2, 2, 3, 3, 4, 4, 5, 6, 7, 8, 8, 8, 9, 10, 17, 42};
        LevelMode level = startLevel("Addition", 4);
        PracticeMode practice = PracticeModeTest.openFromMenu(R.id.imageButtonAddition, R.id.btnPracticeAddition);
        for (int i = 0; i < words.length; i++) {
            String question = PracticeModeTest.question(screen(practice));
            // Setting the answer field and calling onActivityResult directly, with request code
            // 100, tests the word conversion without reading the question on screen. The LevelMode
            // score grows by one each round, reaching i + 1.
            level.answer = numbers[i];
            level.onActivityResult(100, Activity.RESULT_OK, heard("the answer is " + words[i]));
            assertEquals(words[i], "Correct!!!", text(screen(level), R.id.txtShowAns));
            assertEquals(words[i], String.valueOf(i + 1), text(screen(level), R.id.textViewScore));
            practice.answer = numbers[i];
            practice.onActivityResult(100, Activity.RESULT_OK, heard("the answer is " + words[i]));
            assertEquals(words[i], "Correct!!!", text(screen(practice), R.id.txtShowAns));
            // Each correct answer moves PracticeMode to a new question, which the next round
            // compares against.
            idle(2000);
            assertNotEquals(words[i], question, PracticeModeTest.question(screen(practice)));
        }
    }

    @Test
    public void aResultWithNoNumberIsNotJudged() {
        LevelMode level = startLevel("Subtraction", 1);
        // A result with no number raises the toast and leaves the answer text hidden and the score
        // at 0.
        level.onActivityResult(100, Activity.RESULT_OK, heard("I do not know"));
        assertEquals("Could not recognized the number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, level.findViewById(R.id.txtShowAns).getVisibility());
        assertEquals("0", text(screen(level), R.id.textViewScore));

        PracticeMode practice = PracticeModeTest.openFromMenu(R.id.imageButtonSubtraction, R.id.btnPracticeSubtraction);
        ShadowToast.reset();
        // "eleven" also ends in the toast, so it is not among the words turned into numbers.
        practice.onActivityResult(100, Activity.RESULT_OK, heard("eleven"));
        assertEquals("Could not recognized the number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, practice.findViewById(R.id.txtShowAns).getVisibility());
    }

    @Test
    public void withoutARecognizerTheMicSaysSo() {
        // With activity checking on, a request that no installed activity can handle is not
        // started, so the recognizer request finds no handler. The mic tap on both screens must
        // then show speech_not_supported.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity[] screens = {startLevel("Division", 1),
                PracticeModeTest.openFromMenu(R.id.imageButtonDivision, R.id.btnPracticeDivision)};
        for (Activity activity : screens) {
            ShadowToast.reset();
            activity.findViewById(R.id.switchVoice).performClick();
            activity.findViewById(R.id.imgBtnMic).performClick();
            assertEquals(activity.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
        }
    }
}
