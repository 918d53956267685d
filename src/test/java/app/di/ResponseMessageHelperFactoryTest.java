package app.di;

import static org.junit.Assert.assertEquals;

import id.co.obrolia.data.remote.response.BaseResponseError;

import java.io.StringReader;

import org.junit.Test;

import remote.json.JsonResponseParser;

public class ResponseMessageHelperFactoryTest {

    @Test
    public void theProvidedParserReadsTheStatusOfAnErrorBody() {
        JsonResponseParser parser = ResponseMessageHelperFactory.create(new ResponseHelperModule()).get();

        BaseResponseError error = parser.parseBaseResponseError(
                new StringReader("{\"status\":{\"code\":401,\"message\":\"Token expired\"}}"));

        assertEquals(401, error.getStatus().getCode());
        assertEquals("Token expired", error.getStatus().getMessage());
    }
}
