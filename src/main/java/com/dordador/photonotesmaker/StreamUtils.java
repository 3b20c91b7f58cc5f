package com.dordador.photonotesmaker;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    /**
     * Copies 1024-byte chunks until end of stream. Neither stream is closed here, and any
     * exception ends the copy and is thrown on as an IOException.
     */
    public static void copyStream(InputStream is,OutputStream os) throws IOException{
        final int buffer_size=1024;
        try
        {
            byte[] bytes=new byte[buffer_size];
            for(;;)
            {
                int count=is.read(bytes, 0, buffer_size);
                if(count==-1)
                    break;
                os.write(bytes, 0, count);
            }
        }
        catch(Exception ex){
            throw new IOException(ex);
        }

    }
}
