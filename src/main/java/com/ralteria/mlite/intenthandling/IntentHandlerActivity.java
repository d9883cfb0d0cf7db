package com.ralteria.mlite.intenthandling;

/** Routes the links of the app's plain URI scheme (see IntentHandlerActivityBase). */
public class IntentHandlerActivity extends IntentHandlerActivityBase {
}
