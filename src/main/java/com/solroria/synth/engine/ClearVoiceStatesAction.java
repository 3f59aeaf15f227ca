/*
 * Function object that, given a NoteDispatcher, sets every entry of its activeMasks to zero while
 * holding the dispatcher's lock, so no key keeps a held bit; allNotesOff() passes it to the
 * dispatcher map.
 */
package com.solroria.synth.engine;

import java.util.Arrays;

import scala.ag;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class ClearVoiceStatesAction extends AbstractFunction1 implements ag {
    public ClearVoiceStatesAction() {
    }

    @Override
    public final Object apply(Object obj) {
        NoteDispatcher noteDispatcher = (NoteDispatcher) obj;
        synchronized (noteDispatcher.lock) {
            Arrays.fill(noteDispatcher.activeMasks, 0L);
        }
        return BoxedUnit.UNIT;
    }
}
