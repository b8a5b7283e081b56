package app.message;

/**
* A generic interface to implement individual message classes that form up
* the module commands.
*
*/
public interface Message {
   /**
    * For AbstractMessage subclasses, the first payload byte is the am type.
    */
   byte[] getPayload();
   int getAmType();
}
