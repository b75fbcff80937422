package nika.app.launcher;

/** A module of the app that this part does not hold; the other modules only name its type. */
public class searchmodule {
}
