package com.solroria.instrument.config;

import scala.ag;

/**
* Only accept files that are prefixed by the instrument definition identifier.
*/
public final class DefinitionPrefixFilter extends scala.e.f implements ag {
   @Override
   public final Object a(Object item) {
       // Case-sensitive prefix check on the asset file name.
       return ((String) item).startsWith(InstrumentDefinitions.instance.definitionPrefix);
   }
}
