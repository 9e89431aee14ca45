/*
 * Declares the operations of a single HTTP exchange, each able to throw IOException: writing and
 * finishing the request body, reading response headers, opening a response builder and the
 * response body, and reporting content length. It also declares cancel, execute and a timeout
 * accessor. DEFAULT exposes the Companion singleton.
 */
package net.eltaria;

import java.io.IOException;

import bw0.f_2;
import mw0.b1_2;
import mw0.z0_2;

import net.jalvovia.d0_2;
import net.jalvovia.f0_2;
import net.jalvovia.u_2;

import ux0.l_2;
import ux0.m_2;

public interface HttpCall {
   @l_2
   HttpCall.Companion DEFAULT = HttpCall.Companion.INSTANCE;
   /**
    * Casting 100L gives 100, the same value as Companion.TIMEOUT_MS.
    */
   int DEFAULT_TIMEOUT = (int)100L;

   void cancel();

   void execute() throws IOException;

   void finishRequest() throws IOException;

   long contentLength(@l_2 f0_2 response) throws IOException;

   @l_2
   z0_2 createRequestBody(@l_2 d0_2 request, long contentLength) throws IOException;

   @l_2
   f_2 timeout();

   void writeRequestBody(@l_2 d0_2 request) throws IOException;

   @m_2
   f0_2.a_2 openResponseBuilder(boolean enabled) throws IOException;

   @l_2
   b1_2 openResponseBody(@l_2 f0_2 response) throws IOException;

   @l_2
   u_2 readResponseHeaders() throws IOException;

   public static final class Companion {
      public static final int TIMEOUT_MS = 100;
      public static final HttpCall.Companion INSTANCE = new HttpCall.Companion(0);

      public Companion() {
      }

      /**
       * The int argument is ignored; INSTANCE is built through this constructor.
       */
      public Companion(int i) {
      }
   }
}
