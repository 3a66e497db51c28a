package com.sydatro.agecaclulator.Activity

/**
 * Base of the manifest's application class; Application.onCreate runs through it.
 */
open class OpenAppManager : android.app.Application()
