/*
 * Stand-in for AwesomeValidation 4.x (com.basgeekball.awesomevalidation), which no registry here
 * serves. Only the style the app uses.
 */
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
