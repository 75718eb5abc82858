/*
 * Parses quality-model text into an EMF object tree and records a node model through the Xtext
 * base parser. Each grammar rule has a rule method and an entryRule wrapper. The rule method
 * matches tokens and assigns features on a lazily created element. The wrapper opens a composite
 * node, calls the rule and then demands EOF, so a whole input must be exactly one such construct.
 * ruleQualityModel loops over attributes, and ruleQualityAttribute recurses through ruleNode into
 * nested attributes and flaws. Attributes and flaws read their value through ruleNumber, which
 * returns text rather than an object. The shared recognizer state holds a follow-set stack that
 * every nested call pushes and pops, and grammarAccess must be set before any rule runs.
 */
package com.allenex.parser.antlr.internal;

import org.eclipse.xtext.*;
import org.eclipse.xtext.parser.*;
import org.eclipse.xtext.parser.impl.*;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.parser.antlr.AbstractInternalAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;
import org.eclipse.xtext.parser.antlr.XtextTokenStream.HiddenTokens;
import org.eclipse.xtext.parser.antlr.AntlrDatatypeRuleToken;
import com.allenex.services.QualityModelGrammarAccess;



import org.antlr.runtime.*;
import java.util.Stack;
import java.util.List;
import java.util.ArrayList;

@SuppressWarnings("all")
public class InternalQualityModelParser extends AbstractInternalAntlrParser {
    /**
     * Indexed by token type, so entry 11 is 'qualitymodel', 12 'attribute', 13 'value', 16 'flaw',
     * 19 'test', 20 ';' and 21 '.'. The bare numbers passed to match and compared against LA(1)
     * below are these indexes, and entries 0 to 3 are ANTLR's reserved types.
     */
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "RULE_ID", "RULE_STRING", "RULE_INT", "RULE_ML_COMMENT", "RULE_SL_COMMENT", "RULE_WS", "RULE_ANY_OTHER", "'qualitymodel'", "'attribute'", "'value'", "'{'", "'}'", "'flaw'", "'for'", "'impact'", "'test'", "';'", "'.'"
    };
    /**
     * These constants repeat the tokenNames positions. The T__ names are keyword and punctuation
     * types, for example T__20 is ';' at index 20, while EOF is -1 and has no entry in the array.
     */
    public static final int RULE_STRING=5;
    public static final int RULE_SL_COMMENT=8;
    public static final int T__19=19;
    public static final int T__15=15;
    public static final int T__16=16;
    public static final int T__17=17;
    public static final int T__18=18;
    public static final int T__11=11;
    public static final int T__12=12;
    public static final int T__13=13;
    public static final int T__14=14;
    public static final int EOF=-1;
    public static final int RULE_ID=4;
    public static final int RULE_WS=9;
    public static final int RULE_ANY_OTHER=10;
    public static final int RULE_INT=6;
    public static final int RULE_ML_COMMENT=7;
    public static final int T__20=20;
    public static final int T__21=21;

    // delegates
    // delegators


        public InternalQualityModelParser(TokenStream input) {
            // Starts with a fresh RecognizerSharedState, which carries the follow-set stack and
            // error flags across every nested rule call. grammarAccess stays null on this path.
            this(input, new RecognizerSharedState());
        }
        public InternalQualityModelParser(TokenStream input, RecognizerSharedState state) {
            super(input, state);
             
        }
        

    /**
     * Lets error messages name tokens by type through tokenNames.
     */
    public String[] getTokenNames() { return InternalQualityModelParser.tokenNames; }
    public String getGrammarFileName() { return "InternalQualityModel.g"; }



     	/**
     	 * Supplies the rule, keyword and terminal-call descriptors that each rule method passes to
     	 * newLeafNode, newCompositeNode and createModelElement. Every rule method dereferences it.
     	 */
     	private QualityModelGrammarAccess grammarAccess;

        /**
         * Only this constructor sets grammarAccess and registers the grammar's rules with the base
         * parser, so it must be used before any rule method runs. With the other constructors
         * grammarAccess stays null, and the first newCompositeNode call would throw a
         * NullPointerException.
         */
        public InternalQualityModelParser(TokenStream input, QualityModelGrammarAccess grammarAccess) {
            this(input);
            this.grammarAccess = grammarAccess;
            registerRules(grammarAccess.getGrammar());
        }

        @Override
        protected String getFirstRuleName() {
        	// Names QualityModel as the start rule, whose wrapper is entryRuleQualityModel.
        	return "QualityModel";
       	}

       	@Override
       	protected QualityModelGrammarAccess getGrammarAccess() {
       		return grammarAccess;
       	}




    // $ANTLR start "entryRuleQualityModel"
    // InternalQualityModel.g:64:1: entryRuleQualityModel returns [EObject current=null] : iv_ruleQualityModel= ruleQualityModel EOF ;
    public final EObject entryRuleQualityModel() throws RecognitionException {
        // Stays null if recognition fails before ruleQualityModel returns. The catch below
        // recovers instead of rethrowing, so callers get null or a partial tree, never the
        // RecognitionException.
        EObject current = null;

        EObject iv_ruleQualityModel = null;


        try {
            // InternalQualityModel.g:64:53: (iv_ruleQualityModel= ruleQualityModel EOF )
            // InternalQualityModel.g:65:2: iv_ruleQualityModel= ruleQualityModel EOF
            {
             // Opens the rule's composite node before the call, so the leaf and child nodes
             // created inside nest under it.
             newCompositeNode(grammarAccess.getQualityModelRule()); 
            // FOLLOW_1 has no bits set, because at the outermost call nothing follows the rule
            // except the EOF matched explicitly below.
            pushFollow(FOLLOW_1);
            iv_ruleQualityModel=ruleQualityModel();

            // Pops the follow set pushed just before the call. Every pushFollow here is paired
            // with this decrement; without it, later error recovery would consult a stale set.
            state._fsp--;

             current =iv_ruleQualityModel; 
            // Requires the whole stream to be consumed. Trailing text after a complete model
            // raises a RecognitionException here, which goes to recover.
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                // Resynchronizes the stream after the error. appendSkippedTokens then records the
                // tokens passed over during recovery in the node model.
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleQualityModel"


    // $ANTLR start "ruleQualityModel"
    // InternalQualityModel.g:71:1: ruleQualityModel returns [EObject current=null] : (otherlv_0= 'qualitymodel' ( (lv_name_1_0= RULE_ID ) ) ( (lv_attributes_2_0= ruleQualityAttribute ) )* ) ;
    public final EObject ruleQualityModel() throws RecognitionException {
        // Created by the first feature assignment, the name. If the 'qualitymodel' keyword or the
        // name fails to match, no element is built and null is returned.
        EObject current = null;

        Token otherlv_0=null;
        Token lv_name_1_0=null;
        EObject lv_attributes_2_0 = null;



        	// enterRule and leaveRule bracket the body. leaveRule runs only when the body finishes
        	// without a RecognitionException, because the catch jumps past it.
        	enterRule();

        try {
            // InternalQualityModel.g:77:2: ( (otherlv_0= 'qualitymodel' ( (lv_name_1_0= RULE_ID ) ) ( (lv_attributes_2_0= ruleQualityAttribute ) )* ) )
            // InternalQualityModel.g:78:2: (otherlv_0= 'qualitymodel' ( (lv_name_1_0= RULE_ID ) ) ( (lv_attributes_2_0= ruleQualityAttribute ) )* )
            {
            // InternalQualityModel.g:78:2: (otherlv_0= 'qualitymodel' ( (lv_name_1_0= RULE_ID ) ) ( (lv_attributes_2_0= ruleQualityAttribute ) )* )
            // InternalQualityModel.g:79:3: otherlv_0= 'qualitymodel' ( (lv_name_1_0= RULE_ID ) ) ( (lv_attributes_2_0= ruleQualityAttribute ) )*
            {
            // Type 11 is 'qualitymodel'. FOLLOW_3, with only bit 4 (RULE_ID) set, tells recovery
            // that a name should come next.
            otherlv_0=(Token)match(input,11,FOLLOW_3); 

            			newLeafNode(otherlv_0, grammarAccess.getQualityModelAccess().getQualitymodelKeyword_0());
            		
            // InternalQualityModel.g:83:3: ( (lv_name_1_0= RULE_ID ) )
            // InternalQualityModel.g:84:4: (lv_name_1_0= RULE_ID )
            {
            // InternalQualityModel.g:84:4: (lv_name_1_0= RULE_ID )
            // InternalQualityModel.g:85:5: lv_name_1_0= RULE_ID
            {
            lv_name_1_0=(Token)match(input,RULE_ID,FOLLOW_4); 

            					// Records the name token as a leaf first. setWithLastConsumed then
            					// stores its text, converted by the ID value converter, in the
            					// name feature.
            					newLeafNode(lv_name_1_0, grammarAccess.getQualityModelAccess().getNameIDTerminalRuleCall_1_0());
            				

            					// The element is created lazily by whichever assignment runs
            					// first, and every later assignment reuses it.
            					if (current==null) {
            						current = createModelElement(grammarAccess.getQualityModelRule());
            					}
            					setWithLastConsumed(
            						current,
            						"name",
            						lv_name_1_0,
            						"org.eclipse.xtext.common.Terminals.ID");
            				

            }


            }

            // InternalQualityModel.g:101:3: ( (lv_attributes_2_0= ruleQualityAttribute ) )*
            loop1:
            do {
                // alt1 of 2 means leave the loop; a single token of lookahead decides.
                int alt1=2;
                int LA1_0 = input.LA(1);

                // Only 'attribute' (type 12) continues the loop. A top-level 'flaw' ends the loop,
                // and the EOF match in entryRuleQualityModel then fails on it, so flaws are
                // accepted only inside an attribute's braces via ruleNode.
                if ( (LA1_0==12) ) {
                    alt1=1;
                }


                switch (alt1) {
            	case 1 :
            	    // InternalQualityModel.g:102:4: (lv_attributes_2_0= ruleQualityAttribute )
            	    {
            	    // InternalQualityModel.g:102:4: (lv_attributes_2_0= ruleQualityAttribute )
            	    // InternalQualityModel.g:103:5: lv_attributes_2_0= ruleQualityAttribute
            	    {

            	    					// Each attribute gets its own composite node under the
            	    					// model's node. afterParserOrEnumRuleCall below closes it
            	    					// once the child rule returns.
            	    					newCompositeNode(grammarAccess.getQualityModelAccess().getAttributesQualityAttributeParserRuleCall_2_0());
            	    				
            	    // FOLLOW_4 is 0x1002, bits 1 and 12. After an attribute the rule may end or
            	    // another 'attribute' may follow, matching this loop's exit and continue
            	    // cases.
            	    pushFollow(FOLLOW_4);
            	    lv_attributes_2_0=ruleQualityAttribute();

            	    state._fsp--;


            	    					if (current==null) {
            	    						// Same lazy creation, in the form used right after a
            	    						// nested rule call rather than a leaf.
            	    						current = createModelElementForParent(grammarAccess.getQualityModelRule());
            	    					}
            	    					// add appends to the multi-valued attributes feature, so
            	    					// attributes keep source order. No check for repeated
            	    					// names happens here.
            	    					add(
            	    						current,
            	    						"attributes",
            	    						lv_attributes_2_0,
            	    						"com.allenex.QualityModel.QualityAttribute");
            	    					afterParserOrEnumRuleCall();
            	    				

            	    }


            	    }
            	    break;

            	default :
            	    // Any other token, including EOF, ends the zero-or-more loop, so a model with
            	    // a name and no attributes is accepted.
            	    break loop1;
                }
            } while (true);


            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleQualityModel"


    // $ANTLR start "entryRuleNode"
    // InternalQualityModel.g:124:1: entryRuleNode returns [EObject current=null] : iv_ruleNode= ruleNode EOF ;
    public final EObject entryRuleNode() throws RecognitionException {
        // Same shape as entryRuleQualityModel. It parses a lone attribute or flaw as a whole input
        // and returns whichever object ruleNode chose.
        EObject current = null;

        EObject iv_ruleNode = null;


        try {
            // InternalQualityModel.g:124:45: (iv_ruleNode= ruleNode EOF )
            // InternalQualityModel.g:125:2: iv_ruleNode= ruleNode EOF
            {
             newCompositeNode(grammarAccess.getNodeRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleNode=ruleNode();

            state._fsp--;

             current =iv_ruleNode; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleNode"


    // $ANTLR start "ruleNode"
    // InternalQualityModel.g:131:1: ruleNode returns [EObject current=null] : (this_QualityAttribute_0= ruleQualityAttribute | this_DesignFlaw_1= ruleDesignFlaw ) ;
    public final EObject ruleNode() throws RecognitionException {
        EObject current = null;

        EObject this_QualityAttribute_0 = null;

        EObject this_DesignFlaw_1 = null;



        	enterRule();

        try {
            // InternalQualityModel.g:137:2: ( (this_QualityAttribute_0= ruleQualityAttribute | this_DesignFlaw_1= ruleDesignFlaw ) )
            // InternalQualityModel.g:138:2: (this_QualityAttribute_0= ruleQualityAttribute | this_DesignFlaw_1= ruleDesignFlaw )
            {
            // InternalQualityModel.g:138:2: (this_QualityAttribute_0= ruleQualityAttribute | this_DesignFlaw_1= ruleDesignFlaw )
            int alt2=2;
            // One-token decision: type 12 'attribute' picks a nested attribute, and type 16 'flaw'
            // picks a design flaw.
            int LA2_0 = input.LA(1);

            if ( (LA2_0==12) ) {
                alt2=1;
            }
            else if ( (LA2_0==16) ) {
                alt2=2;
            }
            else {
                // Any other token throws NoViableAltException inside the try. This method's own
                // catch then recovers, and the method returns null.
                NoViableAltException nvae =
                    new NoViableAltException("", 2, 0, input);

                throw nvae;
            }
            switch (alt2) {
                case 1 :
                    // InternalQualityModel.g:139:3: this_QualityAttribute_0= ruleQualityAttribute
                    {

                    			newCompositeNode(grammarAccess.getNodeAccess().getQualityAttributeParserRuleCall_0());
                    		
                    // FOLLOW_2 marks only the end of the rule (bit 1), because Node ends right
                    // after its single alternative.
                    pushFollow(FOLLOW_2);
                    this_QualityAttribute_0=ruleQualityAttribute();

                    state._fsp--;


                    			// Node builds no element of its own. current becomes the child's
                    			// result, so callers receive the QualityAttribute or DesignFlaw
                    			// object directly.
                    			current = this_QualityAttribute_0;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;
                case 2 :
                    // InternalQualityModel.g:148:3: this_DesignFlaw_1= ruleDesignFlaw
                    {

                    			newCompositeNode(grammarAccess.getNodeAccess().getDesignFlawParserRuleCall_1());
                    		
                    pushFollow(FOLLOW_2);
                    this_DesignFlaw_1=ruleDesignFlaw();

                    state._fsp--;


                    			current = this_DesignFlaw_1;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleNode"


    // $ANTLR start "entryRuleQualityAttribute"
    // InternalQualityModel.g:160:1: entryRuleQualityAttribute returns [EObject current=null] : iv_ruleQualityAttribute= ruleQualityAttribute EOF ;
    public final EObject entryRuleQualityAttribute() throws RecognitionException {
        // Wrapper that parses a single attribute as a whole input, EOF included.
        EObject current = null;

        EObject iv_ruleQualityAttribute = null;


        try {
            // InternalQualityModel.g:160:57: (iv_ruleQualityAttribute= ruleQualityAttribute EOF )
            // InternalQualityModel.g:161:2: iv_ruleQualityAttribute= ruleQualityAttribute EOF
            {
             newCompositeNode(grammarAccess.getQualityAttributeRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleQualityAttribute=ruleQualityAttribute();

            state._fsp--;

             current =iv_ruleQualityAttribute; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleQualityAttribute"


    // $ANTLR start "ruleQualityAttribute"
    // InternalQualityModel.g:167:1: ruleQualityAttribute returns [EObject current=null] : (otherlv_0= 'attribute' ( (lv_name_1_0= RULE_ID ) ) otherlv_2= 'value' ( (lv_value_3_0= ruleNumber ) ) otherlv_4= '{' ( (lv_children_5_0= ruleNode ) )* otherlv_6= '}' ) ;
    public final EObject ruleQualityAttribute() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token lv_name_1_0=null;
        Token otherlv_2=null;
        Token otherlv_4=null;
        Token otherlv_6=null;
        // Holds a datatype-rule token, not an EObject. ruleNumber returns the matched text, and
        // set stores it through the Number value converter.
        AntlrDatatypeRuleToken lv_value_3_0 = null;

        EObject lv_children_5_0 = null;



        	enterRule();

        try {
            // InternalQualityModel.g:173:2: ( (otherlv_0= 'attribute' ( (lv_name_1_0= RULE_ID ) ) otherlv_2= 'value' ( (lv_value_3_0= ruleNumber ) ) otherlv_4= '{' ( (lv_children_5_0= ruleNode ) )* otherlv_6= '}' ) )
            // InternalQualityModel.g:174:2: (otherlv_0= 'attribute' ( (lv_name_1_0= RULE_ID ) ) otherlv_2= 'value' ( (lv_value_3_0= ruleNumber ) ) otherlv_4= '{' ( (lv_children_5_0= ruleNode ) )* otherlv_6= '}' )
            {
            // InternalQualityModel.g:174:2: (otherlv_0= 'attribute' ( (lv_name_1_0= RULE_ID ) ) otherlv_2= 'value' ( (lv_value_3_0= ruleNumber ) ) otherlv_4= '{' ( (lv_children_5_0= ruleNode ) )* otherlv_6= '}' )
            // InternalQualityModel.g:175:3: otherlv_0= 'attribute' ( (lv_name_1_0= RULE_ID ) ) otherlv_2= 'value' ( (lv_value_3_0= ruleNumber ) ) otherlv_4= '{' ( (lv_children_5_0= ruleNode ) )* otherlv_6= '}'
            {
            // Matches the 'attribute' keyword. Callers here branch on type 12 first, but a direct
            // entry call still relies on this match to check it.
            otherlv_0=(Token)match(input,12,FOLLOW_3); 

            			newLeafNode(otherlv_0, grammarAccess.getQualityAttributeAccess().getAttributeKeyword_0());
            		
            // InternalQualityModel.g:179:3: ( (lv_name_1_0= RULE_ID ) )
            // InternalQualityModel.g:180:4: (lv_name_1_0= RULE_ID )
            {
            // InternalQualityModel.g:180:4: (lv_name_1_0= RULE_ID )
            // InternalQualityModel.g:181:5: lv_name_1_0= RULE_ID
            {
            // FOLLOW_5, with only bit 13 set, expects 'value' after the name.
            lv_name_1_0=(Token)match(input,RULE_ID,FOLLOW_5); 

            					newLeafNode(lv_name_1_0, grammarAccess.getQualityAttributeAccess().getNameIDTerminalRuleCall_1_0());
            				

            					if (current==null) {
            						current = createModelElement(grammarAccess.getQualityAttributeRule());
            					}
            					setWithLastConsumed(
            						current,
            						"name",
            						lv_name_1_0,
            						"org.eclipse.xtext.common.Terminals.ID");
            				

            }


            }

            // Type 13 is 'value'. FOLLOW_6 (bit 6, RULE_INT) is used because a Number always
            // starts with an integer.
            otherlv_2=(Token)match(input,13,FOLLOW_6); 

            			newLeafNode(otherlv_2, grammarAccess.getQualityAttributeAccess().getValueKeyword_2());
            		
            // InternalQualityModel.g:201:3: ( (lv_value_3_0= ruleNumber ) )
            // InternalQualityModel.g:202:4: (lv_value_3_0= ruleNumber )
            {
            // InternalQualityModel.g:202:4: (lv_value_3_0= ruleNumber )
            // InternalQualityModel.g:203:5: lv_value_3_0= ruleNumber
            {

            					newCompositeNode(grammarAccess.getQualityAttributeAccess().getValueNumberParserRuleCall_3_0());
            				
            // FOLLOW_7, with bit 14 set, expects '{' after the number.
            pushFollow(FOLLOW_7);
            lv_value_3_0=ruleNumber();

            state._fsp--;


            					if (current==null) {
            						current = createModelElementForParent(grammarAccess.getQualityAttributeRule());
            					}
            					set(
            						current,
            						"value",
            						lv_value_3_0,
            						"com.allenex.QualityModel.Number");
            					// Closes the composite node opened for the Number call.
            					afterParserOrEnumRuleCall();
            				

            }


            }

            // After '{', FOLLOW_8 is 0x19000, bits 12, 15 and 16. The next token may be a nested
            // 'attribute', the closing '}' or a 'flaw'.
            otherlv_4=(Token)match(input,14,FOLLOW_8); 

            			newLeafNode(otherlv_4, grammarAccess.getQualityAttributeAccess().getLeftCurlyBracketKeyword_4());
            		
            // InternalQualityModel.g:224:3: ( (lv_children_5_0= ruleNode ) )*
            loop3:
            do {
                int alt3=2;
                int LA3_0 = input.LA(1);

                // Either node starter, 'attribute' or 'flaw', continues the loop. Any other token,
                // normally '}', leaves it and is checked by the match after the loop.
                if ( (LA3_0==12||LA3_0==16) ) {
                    alt3=1;
                }


                switch (alt3) {
            	case 1 :
            	    // InternalQualityModel.g:225:4: (lv_children_5_0= ruleNode )
            	    {
            	    // InternalQualityModel.g:225:4: (lv_children_5_0= ruleNode )
            	    // InternalQualityModel.g:226:5: lv_children_5_0= ruleNode
            	    {

            	    					newCompositeNode(grammarAccess.getQualityAttributeAccess().getChildrenNodeParserRuleCall_5_0());
            	    				
            	    pushFollow(FOLLOW_8);
            	    // Recursion point: ruleNode may call ruleQualityAttribute again, so attributes
            	    // nest inside attributes, each level taking a Java stack frame.
            	    lv_children_5_0=ruleNode();

            	    state._fsp--;


            	    					if (current==null) {
            	    						current = createModelElementForParent(grammarAccess.getQualityAttributeRule());
            	    					}
            	    					// Children are appended in source order. An empty body
            	    					// such as { } leaves children empty and is valid.
            	    					add(
            	    						current,
            	    						"children",
            	    						lv_children_5_0,
            	    						"com.allenex.QualityModel.Node");
            	    					afterParserOrEnumRuleCall();
            	    				

            	    }


            	    }
            	    break;

            	default :
            	    break loop3;
                }
            } while (true);

            // Closing brace, type 15. If it is missing, the match raises, and after recovery the
            // partially filled attribute is still returned.
            otherlv_6=(Token)match(input,15,FOLLOW_2); 

            			newLeafNode(otherlv_6, grammarAccess.getQualityAttributeAccess().getRightCurlyBracketKeyword_6());
            		

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleQualityAttribute"


    // $ANTLR start "entryRuleDesignFlaw"
    // InternalQualityModel.g:251:1: entryRuleDesignFlaw returns [EObject current=null] : iv_ruleDesignFlaw= ruleDesignFlaw EOF ;
    public final EObject entryRuleDesignFlaw() throws RecognitionException {
        // Wrapper that parses a single flaw as a whole input, EOF included.
        EObject current = null;

        EObject iv_ruleDesignFlaw = null;


        try {
            // InternalQualityModel.g:251:51: (iv_ruleDesignFlaw= ruleDesignFlaw EOF )
            // InternalQualityModel.g:252:2: iv_ruleDesignFlaw= ruleDesignFlaw EOF
            {
             newCompositeNode(grammarAccess.getDesignFlawRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleDesignFlaw=ruleDesignFlaw();

            state._fsp--;

             current =iv_ruleDesignFlaw; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleDesignFlaw"


    // $ANTLR start "ruleDesignFlaw"
    // InternalQualityModel.g:258:1: ruleDesignFlaw returns [EObject current=null] : (otherlv_0= 'flaw' ( (lv_filterName_1_0= RULE_STRING ) ) otherlv_2= 'for' ( (lv_appliesTo_3_0= RULE_STRING ) ) otherlv_4= 'impact' ( (lv_impactClass_5_0= RULE_INT ) ) ( (lv_test_6_0= 'test' ) )? otherlv_7= 'value' ( (lv_value_8_0= ruleNumber ) ) otherlv_9= ';' ) ;
    public final EObject ruleDesignFlaw() throws RecognitionException {
        // Example: flaw "F" for "C" impact 2 test value 0.5 ; sets filterName and appliesTo from
        // the two strings, impactClass from 2, test to true and value from the text 0.5.
        EObject current = null;

        Token otherlv_0=null;
        Token lv_filterName_1_0=null;
        Token otherlv_2=null;
        Token lv_appliesTo_3_0=null;
        Token otherlv_4=null;
        Token lv_impactClass_5_0=null;
        Token lv_test_6_0=null;
        Token otherlv_7=null;
        Token otherlv_9=null;
        AntlrDatatypeRuleToken lv_value_8_0 = null;



        	enterRule();

        try {
            // InternalQualityModel.g:264:2: ( (otherlv_0= 'flaw' ( (lv_filterName_1_0= RULE_STRING ) ) otherlv_2= 'for' ( (lv_appliesTo_3_0= RULE_STRING ) ) otherlv_4= 'impact' ( (lv_impactClass_5_0= RULE_INT ) ) ( (lv_test_6_0= 'test' ) )? otherlv_7= 'value' ( (lv_value_8_0= ruleNumber ) ) otherlv_9= ';' ) )
            // InternalQualityModel.g:265:2: (otherlv_0= 'flaw' ( (lv_filterName_1_0= RULE_STRING ) ) otherlv_2= 'for' ( (lv_appliesTo_3_0= RULE_STRING ) ) otherlv_4= 'impact' ( (lv_impactClass_5_0= RULE_INT ) ) ( (lv_test_6_0= 'test' ) )? otherlv_7= 'value' ( (lv_value_8_0= ruleNumber ) ) otherlv_9= ';' )
            {
            // InternalQualityModel.g:265:2: (otherlv_0= 'flaw' ( (lv_filterName_1_0= RULE_STRING ) ) otherlv_2= 'for' ( (lv_appliesTo_3_0= RULE_STRING ) ) otherlv_4= 'impact' ( (lv_impactClass_5_0= RULE_INT ) ) ( (lv_test_6_0= 'test' ) )? otherlv_7= 'value' ( (lv_value_8_0= ruleNumber ) ) otherlv_9= ';' )
            // InternalQualityModel.g:266:3: otherlv_0= 'flaw' ( (lv_filterName_1_0= RULE_STRING ) ) otherlv_2= 'for' ( (lv_appliesTo_3_0= RULE_STRING ) ) otherlv_4= 'impact' ( (lv_impactClass_5_0= RULE_INT ) ) ( (lv_test_6_0= 'test' ) )? otherlv_7= 'value' ( (lv_value_8_0= ruleNumber ) ) otherlv_9= ';'
            {
            // Type 16 is 'flaw'. FOLLOW_9 (bit 5, RULE_STRING) expects the quoted filter name
            // next.
            otherlv_0=(Token)match(input,16,FOLLOW_9); 

            			newLeafNode(otherlv_0, grammarAccess.getDesignFlawAccess().getFlawKeyword_0());
            		
            // InternalQualityModel.g:270:3: ( (lv_filterName_1_0= RULE_STRING ) )
            // InternalQualityModel.g:271:4: (lv_filterName_1_0= RULE_STRING )
            {
            // InternalQualityModel.g:271:4: (lv_filterName_1_0= RULE_STRING )
            // InternalQualityModel.g:272:5: lv_filterName_1_0= RULE_STRING
            {
            // filterName is a STRING terminal, stored through the STRING value converter.
            // FOLLOW_10 (bit 17) expects 'for' after it.
            lv_filterName_1_0=(Token)match(input,RULE_STRING,FOLLOW_10); 

            					newLeafNode(lv_filterName_1_0, grammarAccess.getDesignFlawAccess().getFilterNameSTRINGTerminalRuleCall_1_0());
            				

            					if (current==null) {
            						current = createModelElement(grammarAccess.getDesignFlawRule());
            					}
            					setWithLastConsumed(
            						current,
            						"filterName",
            						lv_filterName_1_0,
            						"org.eclipse.xtext.common.Terminals.STRING");
            				

            }


            }

            // 'for' separates the two strings. FOLLOW_9 again expects a STRING.
            otherlv_2=(Token)match(input,17,FOLLOW_9); 

            			newLeafNode(otherlv_2, grammarAccess.getDesignFlawAccess().getForKeyword_2());
            		
            // InternalQualityModel.g:292:3: ( (lv_appliesTo_3_0= RULE_STRING ) )
            // InternalQualityModel.g:293:4: (lv_appliesTo_3_0= RULE_STRING )
            {
            // InternalQualityModel.g:293:4: (lv_appliesTo_3_0= RULE_STRING )
            // InternalQualityModel.g:294:5: lv_appliesTo_3_0= RULE_STRING
            {
            // FOLLOW_11 (bit 18) expects 'impact' after the second string.
            lv_appliesTo_3_0=(Token)match(input,RULE_STRING,FOLLOW_11); 

            					newLeafNode(lv_appliesTo_3_0, grammarAccess.getDesignFlawAccess().getAppliesToSTRINGTerminalRuleCall_3_0());
            				

            					if (current==null) {
            						current = createModelElement(grammarAccess.getDesignFlawRule());
            					}
            					setWithLastConsumed(
            						current,
            						"appliesTo",
            						lv_appliesTo_3_0,
            						"org.eclipse.xtext.common.Terminals.STRING");
            				

            }


            }

            otherlv_4=(Token)match(input,18,FOLLOW_6); 

            			newLeafNode(otherlv_4, grammarAccess.getDesignFlawAccess().getImpactKeyword_4());
            		
            // InternalQualityModel.g:314:3: ( (lv_impactClass_5_0= RULE_INT ) )
            // InternalQualityModel.g:315:4: (lv_impactClass_5_0= RULE_INT )
            {
            // InternalQualityModel.g:315:4: (lv_impactClass_5_0= RULE_INT )
            // InternalQualityModel.g:316:5: lv_impactClass_5_0= RULE_INT
            {
            // impactClass is a bare INT, unlike value, which goes through ruleNumber, so no
            // fractional part is accepted here. FOLLOW_12 (bits 13 and 19) allows 'test' or
            // 'value' next.
            lv_impactClass_5_0=(Token)match(input,RULE_INT,FOLLOW_12); 

            					newLeafNode(lv_impactClass_5_0, grammarAccess.getDesignFlawAccess().getImpactClassINTTerminalRuleCall_5_0());
            				

            					if (current==null) {
            						current = createModelElement(grammarAccess.getDesignFlawRule());
            					}
            					setWithLastConsumed(
            						current,
            						"impactClass",
            						lv_impactClass_5_0,
            						"org.eclipse.xtext.common.Terminals.INT");
            				

            }


            }

            // InternalQualityModel.g:332:3: ( (lv_test_6_0= 'test' ) )?
            int alt4=2;
            int LA4_0 = input.LA(1);

            // Optional 'test' keyword (type 19). When it is absent no assignment runs and the test
            // feature is left as the element already had it.
            if ( (LA4_0==19) ) {
                alt4=1;
            }
            switch (alt4) {
                case 1 :
                    // InternalQualityModel.g:333:4: (lv_test_6_0= 'test' )
                    {
                    // InternalQualityModel.g:333:4: (lv_test_6_0= 'test' )
                    // InternalQualityModel.g:334:5: lv_test_6_0= 'test'
                    {
                    lv_test_6_0=(Token)match(input,19,FOLLOW_5); 

                    					newLeafNode(lv_test_6_0, grammarAccess.getDesignFlawAccess().getTestTestKeyword_6_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getDesignFlawRule());
                    					}
                    					// Stores a boolean rather than text. lv_test_6_0 is
                    					// non-null once the keyword has matched, so this sets test
                    					// to true.
                    					setWithLastConsumed(current, "test", lv_test_6_0 != null, "test");
                    				

                    }


                    }
                    break;

            }

            // Type 13 'value' is required whether or not 'test' appeared.
            otherlv_7=(Token)match(input,13,FOLLOW_6); 

            			newLeafNode(otherlv_7, grammarAccess.getDesignFlawAccess().getValueKeyword_7());
            		
            // InternalQualityModel.g:350:3: ( (lv_value_8_0= ruleNumber ) )
            // InternalQualityModel.g:351:4: (lv_value_8_0= ruleNumber )
            {
            // InternalQualityModel.g:351:4: (lv_value_8_0= ruleNumber )
            // InternalQualityModel.g:352:5: lv_value_8_0= ruleNumber
            {

            					newCompositeNode(grammarAccess.getDesignFlawAccess().getValueNumberParserRuleCall_8_0());
            				
            // FOLLOW_13 (bit 20) expects the ';' terminator after the number.
            pushFollow(FOLLOW_13);
            lv_value_8_0=ruleNumber();

            state._fsp--;


            					if (current==null) {
            						current = createModelElementForParent(grammarAccess.getDesignFlawRule());
            					}
            					set(
            						current,
            						"value",
            						lv_value_8_0,
            						"com.allenex.QualityModel.Number");
            					afterParserOrEnumRuleCall();
            				

            }


            }

            // ';' (type 20) ends the flaw. Unlike an attribute, a flaw has no braces and no
            // children, so it is always a leaf of the tree.
            otherlv_9=(Token)match(input,20,FOLLOW_2); 

            			newLeafNode(otherlv_9, grammarAccess.getDesignFlawAccess().getSemicolonKeyword_9());
            		

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleDesignFlaw"


    // $ANTLR start "entryRuleNumber"
    // InternalQualityModel.g:377:1: entryRuleNumber returns [String current=null] : iv_ruleNumber= ruleNumber EOF ;
    public final String entryRuleNumber() throws RecognitionException {
        // Returns a String, not an EObject, because Number is a datatype rule.
        String current = null;

        AntlrDatatypeRuleToken iv_ruleNumber = null;


        try {
            // InternalQualityModel.g:377:46: (iv_ruleNumber= ruleNumber EOF )
            // InternalQualityModel.g:378:2: iv_ruleNumber= ruleNumber EOF
            {
             newCompositeNode(grammarAccess.getNumberRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleNumber=ruleNumber();

            state._fsp--;

             // ruleNumber creates its result before matching and always returns it, so getText
             // here never sees null. For input 12.5 this yields 12.5.
             current =iv_ruleNumber.getText(); 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "entryRuleNumber"


    // $ANTLR start "ruleNumber"
    // InternalQualityModel.g:384:1: ruleNumber returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : (this_INT_0= RULE_INT (kw= '.' this_INT_2= RULE_INT )? ) ;
    public final AntlrDatatypeRuleToken ruleNumber() throws RecognitionException {
        // Created before any match, so even a failed parse returns a token object, whose text then
        // holds whatever was merged before the error.
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token this_INT_0=null;
        Token kw=null;
        Token this_INT_2=null;


        	// enterRule is called even for this datatype rule, so node bookkeeping stays balanced
        	// with leaveRule below.
        	enterRule();

        try {
            // InternalQualityModel.g:390:2: ( (this_INT_0= RULE_INT (kw= '.' this_INT_2= RULE_INT )? ) )
            // InternalQualityModel.g:391:2: (this_INT_0= RULE_INT (kw= '.' this_INT_2= RULE_INT )? )
            {
            // InternalQualityModel.g:391:2: (this_INT_0= RULE_INT (kw= '.' this_INT_2= RULE_INT )? )
            // InternalQualityModel.g:392:3: this_INT_0= RULE_INT (kw= '.' this_INT_2= RULE_INT )?
            {
            // FOLLOW_14 is 0x200002, bits 1 and 21. The rule may end after the first integer or
            // continue with '.'.
            this_INT_0=(Token)match(input,RULE_INT,FOLLOW_14); 

            			// merge appends each consumed token's text. For 12.5, the INT 12, the '.'
            			// and the INT 5 combine into 12.5.
            			current.merge(this_INT_0);
            		

            			newLeafNode(this_INT_0, grammarAccess.getNumberAccess().getINTTerminalRuleCall_0());
            		
            // InternalQualityModel.g:399:3: (kw= '.' this_INT_2= RULE_INT )?
            int alt5=2;
            int LA5_0 = input.LA(1);

            // The fractional part is taken only when '.' (type 21) comes right after the first
            // integer. A lone integer such as 7 is a complete Number.
            if ( (LA5_0==21) ) {
                alt5=1;
            }
            switch (alt5) {
                case 1 :
                    // InternalQualityModel.g:400:4: kw= '.' this_INT_2= RULE_INT
                    {
                    // Once '.' is consumed, the second integer is required. FOLLOW_6 expects
                    // RULE_INT, and input like 3. followed by anything else fails at the next
                    // match.
                    kw=(Token)match(input,21,FOLLOW_6); 

                    				current.merge(kw);
                    				newLeafNode(kw, grammarAccess.getNumberAccess().getFullStopKeyword_1_0());
                    			
                    // FOLLOW_2 ends the rule after the fraction, so for 1.2.3 only 1.2 forms the
                    // Number and the second '.' is left for the caller to match.
                    this_INT_2=(Token)match(input,RULE_INT,FOLLOW_2); 

                    				current.merge(this_INT_2);
                    			

                    				newLeafNode(this_INT_2, grammarAccess.getNumberAccess().getINTTerminalRuleCall_1_1());
                    			

                    }
                    break;

            }


            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    // $ANTLR end "ruleNumber"

    // Delegated rules


 

    public static final BitSet FOLLOW_1 = new BitSet(new long[]{0x0000000000000000L});
    /**
     * Follow sets for error recovery. Bit N stands for token type N and bit 1 is the end-of-rule
     * marker, so FOLLOW_2 (0x2) says only that the current rule may end.
     */
    public static final BitSet FOLLOW_2 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_3 = new BitSet(new long[]{0x0000000000000010L});
    public static final BitSet FOLLOW_4 = new BitSet(new long[]{0x0000000000001002L});
    public static final BitSet FOLLOW_5 = new BitSet(new long[]{0x0000000000002000L});
    public static final BitSet FOLLOW_6 = new BitSet(new long[]{0x0000000000000040L});
    public static final BitSet FOLLOW_7 = new BitSet(new long[]{0x0000000000004000L});
    /**
     * FOLLOW_8 is shared by the '{' match and the children loop, since both are followed by the
     * same three possible tokens.
     */
    public static final BitSet FOLLOW_8 = new BitSet(new long[]{0x0000000000019000L});
    public static final BitSet FOLLOW_9 = new BitSet(new long[]{0x0000000000000020L});
    public static final BitSet FOLLOW_10 = new BitSet(new long[]{0x0000000000020000L});
    public static final BitSet FOLLOW_11 = new BitSet(new long[]{0x0000000000040000L});
    public static final BitSet FOLLOW_12 = new BitSet(new long[]{0x0000000000082000L});
    public static final BitSet FOLLOW_13 = new BitSet(new long[]{0x0000000000100000L});
    public static final BitSet FOLLOW_14 = new BitSet(new long[]{0x0000000000200002L});

}
