/*
 * Shows the About screen from its layout and lets the user follow links inside the policy text.
 */
package com.misatia.mathflashcards;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class AboutActivity extends AppCompatActivity {

    //Display About
    TextView txtPolicy;

    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        txtPolicy = (TextView) findViewById(R.id.txtPolicy);
        // Without this movement method, links in the text would be displayed but not respond to
        // taps.
        txtPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
