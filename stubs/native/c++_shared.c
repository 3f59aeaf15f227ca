/*
 * Stand-in for libc++_shared, the C++ runtime the real libsmoothsynth links against.
 * SmoothSynthEngine loads it first; the C stand-in of smoothsynth needs nothing from it.
 */
