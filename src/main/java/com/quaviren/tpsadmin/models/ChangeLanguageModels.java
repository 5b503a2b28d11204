/*
 * Holds one int, language_name, set through the constructor or setLanguage and read back by
 * getLanguage_name.
 */
package com.quaviren.tpsadmin.models;

public class ChangeLanguageModels {
    public int language_name;

    public ChangeLanguageModels(int language_name) {
        this.language_name = language_name;

    }


    public int getLanguage_name() {
        return language_name;
    }

    public void setLanguage(int language_name) {
        this.language_name = language_name;
    }
}
