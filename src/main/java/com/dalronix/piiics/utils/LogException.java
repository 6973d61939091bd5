package com.dalronix.piiics.utils;

/**
 * Marker exception whose stack trace gives LOG.logCustom the caller's position.
 */
public class LogException extends Exception{

}
