/*
 * Empty final class with no members; nothing in it runs.
 */
package com.briletia.board.misc;

@SuppressWarnings("unused")
public final class Placeholder {
}
