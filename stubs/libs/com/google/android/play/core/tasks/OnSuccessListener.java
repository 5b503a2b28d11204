/*
 * Stand-in for Play Core 1.x in-app updates (com.google.android.play.core, the monolithic artifact
 * with play.core.tasks), which no registry here serves.
 */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
