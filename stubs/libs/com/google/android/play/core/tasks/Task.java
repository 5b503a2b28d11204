/*
 * Stand-in for Play Core 1.x in-app updates (com.google.android.play.core, the monolithic artifact
 * with play.core.tasks), which no registry here serves.
 */
package com.google.android.play.core.tasks;

/**
 * Only two listener methods; the library's Task also has addOnCompleteListener, isComplete and
 * getResult.
 */
public abstract class Task<ResultT> {
    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);

    public abstract Task<ResultT> addOnFailureListener(OnFailureListener listener);
}
