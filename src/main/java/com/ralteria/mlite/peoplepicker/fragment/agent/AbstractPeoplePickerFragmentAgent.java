package com.ralteria.mlite.peoplepicker.fragment.agent;

import android.os.Bundle;

import com.ralteria.mlite.peoplepicker.fragment.PeoplePickerFragment;

/** Fills a people picker: what it lists and what a pick does. It gets the picker's arguments. */
public abstract class AbstractPeoplePickerFragmentAgent {
    public Bundle arguments;
    public PeoplePickerFragment fragment;

    public void onCreate(PeoplePickerFragment fragment, Bundle savedInstanceState) {
        this.fragment = fragment;
        this.arguments = fragment.getArguments();
    }
}
