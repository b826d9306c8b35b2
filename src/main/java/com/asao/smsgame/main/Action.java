package com.asao.smsgame.main;

/**
 * A step that a button, a dialog option or another action runs
 */
public abstract class Action
{
    /**
     * Does what the action stands for
     */
    public abstract void run();
}
