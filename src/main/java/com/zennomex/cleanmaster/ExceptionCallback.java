package com.zennomex.cleanmaster;

import com.opensource.svgaplayer.SVGAParser;

public final class ExceptionCallback extends FunctionBase implements SingleArgFunction<Exception, UnitResult> {

    public final SVGAParser.ParseCompletion loader;

    public final SVGAParser parser;

    public ExceptionCallback(SVGAParser parser, SVGAParser.ParseCompletion loader) {
        super(1);
        this.parser = parser;
        this.loader = loader;
    }

    @Override
    public Object invoke(Object arg) {
        Exception exc = (Exception) arg;
        this.parser.handleError(exc, this.loader);
        return UnitResult.INSTANCE;
    }
}
