/*
 * Parses the ignore-rule language into an EMF model plus a node model. Each ruleX method reads the
 * next token with LA(1), picks an alternative, consumes tokens with match and records what it
 * read. A document is one or more rules: either 'ignore' STRING 'for' plus an entity keyword and
 * an optional filter, or 'duplication-ignore' STRING. A filter is from, being, named, or a
 * parenthesised and/or of two filters. Parents call ruleX between pushFollow and _fsp--, and each
 * entryRuleX wraps ruleX and then demands end of input. Every method catches syntax errors,
 * recovers and returns what it built so far; grammarAccess must be set before any rule runs.
 */
package com.allenex.ignore.parser.antlr.internal;

import org.eclipse.xtext.*;
import org.eclipse.xtext.parser.*;
import org.eclipse.xtext.parser.impl.*;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.parser.antlr.AbstractInternalAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;
import org.eclipse.xtext.parser.antlr.XtextTokenStream.HiddenTokens;
import org.eclipse.xtext.parser.antlr.AntlrDatatypeRuleToken;
import com.allenex.ignore.services.DSLGrammarAccess;



import org.antlr.runtime.*;
import java.util.Stack;
import java.util.List;
import java.util.ArrayList;

/**
 * Keeps no parse state of its own beyond grammarAccess. The token stream, the follow stack
 * (state._fsp) and the node and model builders all come from the base parser. Each rule method
 * reads and advances that shared state, so one instance works through one token stream, call by
 * call, from the entry method it was started with.
 */
@SuppressWarnings("all")
public class InternalDSLParser extends AbstractInternalAntlrParser {
    /**
     * Indexed by token type: entry 12 is 'ignore', entry 5 is RULE_STRING, and so on up to entry
     * 37 for '}'. The first four entries are the runtime's reserved types, so real token types
     * start at 4. Error messages use this table to print a type as text, so reordering it without
     * renumbering the constants below would mislabel every report.
     */
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "RULE_ID", "RULE_STRING", "RULE_INT", "RULE_ML_COMMENT", "RULE_SL_COMMENT", "RULE_WS", "RULE_ANY_OTHER", "';'", "'ignore'", "'for'", "'duplication-ignore'", "'packages'", "'package'", "'capsule'", "'capsules'", "'class'", "'classes'", "'module'", "'modules'", "'operation'", "'operations'", "'methods'", "'method'", "'function'", "'functions'", "'from'", "'being'", "'named'", "'('", "')'", "'and'", "'or'", "'{'", "'}'"
    };
    /**
     * Each constant equals the index of its name in tokenNames, and T__n stands for the literal at
     * tokenNames[n]; for example T__12 is 'ignore' and T__36 is '{'. The rule methods compare
     * against the raw numbers rather than these names, so any renumbering must also be made in
     * every LA(1) test, every case label and every match call below.
     */
    public static final int RULE_STRING=5;
    public static final int RULE_SL_COMMENT=8;
    public static final int T__19=19;
    public static final int T__15=15;
    public static final int T__37=37;
    public static final int T__16=16;
    public static final int T__17=17;
    public static final int T__18=18;
    public static final int T__11=11;
    public static final int T__33=33;
    public static final int T__12=12;
    public static final int T__34=34;
    public static final int T__13=13;
    public static final int T__35=35;
    public static final int T__14=14;
    public static final int T__36=36;
    /**
     * The runtime's end-of-input type. Each entry method matches it after its rule, which is how a
     * parse proves that every token was consumed.
     */
    public static final int EOF=-1;
    public static final int T__30=30;
    public static final int T__31=31;
    public static final int T__32=32;
    /**
     * Tested in only two places: when the Rules loop decides whether another rule begins, and when
     * an IgnoreRule decides whether it carries its optional leading id.
     */
    public static final int RULE_ID=4;
    public static final int RULE_WS=9;
    public static final int RULE_ANY_OTHER=10;
    public static final int T__26=26;
    public static final int T__27=27;
    public static final int T__28=28;
    /**
     * No rule method tests for or matches type 6. Wherever an integer token reaches this parser,
     * it therefore fails a prediction or a match and goes through recovery.
     */
    public static final int RULE_INT=6;
    public static final int T__29=29;
    public static final int T__22=22;
    public static final int RULE_ML_COMMENT=7;
    public static final int T__23=23;
    public static final int T__24=24;
    public static final int T__25=25;
    public static final int T__20=20;
    public static final int T__21=21;

    // delegates
    // delegators


        public InternalDSLParser(TokenStream input) {
            // Delegates with a fresh RecognizerSharedState, which holds the follow stack (its _fsp
            // index is decremented after every sub-rule call below) and the error flags. This
            // constructor leaves grammarAccess null.
            this(input, new RecognizerSharedState());
        }
        public InternalDSLParser(TokenStream input, RecognizerSharedState state) {
            // Hands the stream and state to the base parser and nothing more. The rule methods
            // read grammarAccess to label every node and model element, so an instance built only
            // this way has nothing to label them with.
            super(input, state);
             
        }
        

    /**
     * Lets the runtime turn a numeric token type into readable text, such as "'for'" for type 13,
     * when it describes a mismatch.
     */
    public String[] getTokenNames() { return InternalDSLParser.tokenNames; }
    /**
     * Returned only as a label for diagnostics; nothing in this class opens or reads that file.
     */
    public String getGrammarFileName() { return "InternalDSL.g"; }



     	/**
     	 * Source of every grammar element the parser attaches to nodes and model objects: rules,
     	 * keywords, terminal calls and rule calls. Only the constructor below assigns it.
     	 */
     	private DSLGrammarAccess grammarAccess;

        /**
         * The constructor that makes the parser usable. It chains to the one-argument constructor
         * for a fresh shared state, then stores grammarAccess, and only then registers the
         * grammar's rules. The order matters, because the registration step reads the grammar
         * through grammarAccess.
         */
        public InternalDSLParser(TokenStream input, DSLGrammarAccess grammarAccess) {
            this(input);
            this.grammarAccess = grammarAccess;
            // Registers the grammar's rules with the base parser so that it can find rules by
            // name, for example the start rule named by getFirstRuleName.
            registerRules(grammarAccess.getGrammar());
        }

        /**
         * Names the rule the base parser starts from by default. "Rules" is served by
         * entryRuleRules, which accepts one or more ignore rules followed by end of input.
         */
        @Override
        protected String getFirstRuleName() {
        	return "Rules";
       	}

       	/**
       	 * Gives the base parser the same grammarAccess object the rule methods use; it is null
       	 * unless the grammar-access constructor ran.
       	 */
       	@Override
       	protected DSLGrammarAccess getGrammarAccess() {
       		return grammarAccess;
       	}




    // $ANTLR start "entryRuleRules"
    // InternalDSL.g:64:1: entryRuleRules returns [EObject current=null] : iv_ruleRules= ruleRules EOF ;
    public final EObject entryRuleRules() throws RecognitionException {
        // Stays null when ruleRules built nothing. For example, empty input makes ruleRules hit
        // its early exit with zero rules, catch that itself and return null; the EOF match below
        // then succeeds and null is returned.
        EObject current = null;

        EObject iv_ruleRules = null;


        try {
            // InternalDSL.g:64:46: (iv_ruleRules= ruleRules EOF )
            // InternalDSL.g:65:2: iv_ruleRules= ruleRules EOF
            {
             // Opens the root composite node for the Rules rule before descending, so that every
             // node ruleRules creates hangs beneath it.
             newCompositeNode(grammarAccess.getRulesRule()); 
            // Pushes the follow set for the call below onto the follow stack, and state._fsp--
            // pops it on return. Every call site keeps this pair balanced; a missing pop would
            // make later recovery read the wrong follow set.
            pushFollow(FOLLOW_1);
            iv_ruleRules=ruleRules();

            state._fsp--;

             // current is taken before the EOF check, so trailing junk still leaves the parsed
             // model in current when the EOF mismatch is caught below.
             current =iv_ruleRules; 
            // Demands that nothing follows the last rule. Example: for 'ignore "a" for class and',
            // the rule loop stops at 'and', because type 34 cannot start a rule. This match then
            // fails, and recovery runs with the Rules object already in current.
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                // recover resynchronises by discarding tokens. appendSkippedTokens then records
                // the discarded tokens in the node model so that the whole text stays covered by
                // nodes. The exception is not rethrown.
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        // Returns current whether or not an error was caught, so a non-null result does not by
        // itself show that the input was valid.
        return current;
    }
    // $ANTLR end "entryRuleRules"


    // $ANTLR start "ruleRules"
    // InternalDSL.g:71:1: ruleRules returns [EObject current=null] : ( ( (lv_rules_0_0= ruleIgnoreRule ) ) (otherlv_1= ';' )? )+ ;
    public final EObject ruleRules() throws RecognitionException {
        // Created on the first IgnoreRule that is added. If none is added, it stays null and the
        // method returns null.
        EObject current = null;

        // Holds the optional ';' only long enough to attach it to the node model; the separator is
        // never stored in the model.
        Token otherlv_1=null;
        EObject lv_rules_0_0 = null;



        	// enterRule and leaveRule bracket the rule body for the base parser's bookkeeping.
        	// leaveRule sits at the end of the try block, so it runs only when the body completes
        	// without an exception.
        	enterRule();

        try {
            // InternalDSL.g:77:2: ( ( ( (lv_rules_0_0= ruleIgnoreRule ) ) (otherlv_1= ';' )? )+ )
            // InternalDSL.g:78:2: ( ( (lv_rules_0_0= ruleIgnoreRule ) ) (otherlv_1= ';' )? )+
            {
            // InternalDSL.g:78:2: ( ( (lv_rules_0_0= ruleIgnoreRule ) ) (otherlv_1= ';' )? )+
            int cnt2=0;
            // A one-or-more loop: cnt2 counts completed passes, and the default branch may leave
            // the loop only once cnt2 is at least 1.
            loop2:
            do {
                // alt2 starts at 2, meaning exit, and becomes 1 only if the next token can begin
                // an IgnoreRule.
                int alt2=2;
                int LA2_0 = input.LA(1);

                // Types 4, 12 and 14 are RULE_ID, 'ignore' and 'duplication-ignore', the three
                // tokens that can start an IgnoreRule. Example: after 'ignore "a" for class ;', a
                // following 'duplication-ignore' keeps the loop going, while EOF ends it.
                if ( (LA2_0==RULE_ID||LA2_0==12||LA2_0==14) ) {
                    alt2=1;
                }


                switch (alt2) {
            	case 1 :
            	    // InternalDSL.g:79:3: ( (lv_rules_0_0= ruleIgnoreRule ) ) (otherlv_1= ';' )?
            	    {
            	    // InternalDSL.g:79:3: ( (lv_rules_0_0= ruleIgnoreRule ) )
            	    // InternalDSL.g:80:4: (lv_rules_0_0= ruleIgnoreRule )
            	    {
            	    // InternalDSL.g:80:4: (lv_rules_0_0= ruleIgnoreRule )
            	    // InternalDSL.g:81:5: lv_rules_0_0= ruleIgnoreRule
            	    {

            	    					// Opens a child composite node for the IgnoreRule call.
            	    					// afterParserOrEnumRuleCall below closes it, and the two
            	    					// must stay paired or later nodes attach to the wrong
            	    					// parent.
            	    					newCompositeNode(grammarAccess.getRulesAccess().getRulesIgnoreRuleParserRuleCall_0_0());
            	    				
            	    // The follow set for this call, used by recovery if the IgnoreRule cannot be
            	    // completed.
            	    pushFollow(FOLLOW_3);
            	    lv_rules_0_0=ruleIgnoreRule();

            	    state._fsp--;


            	    					// The Rules object is built only once, on the first
            	    					// IgnoreRule. createModelElementForParent links it to the
            	    					// node above the child node just opened, which is the
            	    					// Rules node, not the IgnoreRule node.
            	    					if (current==null) {
            	    						current = createModelElementForParent(grammarAccess.getRulesRule());
            	    					}
            	    					// Uses add, not set, because 'rules' is a list and each
            	    					// pass appends to it. Rules therefore keep their source
            	    					// order: two rules separated by ';' give a list of two,
            	    					// the first one first.
            	    					add(
            	    						current,
            	    						"rules",
            	    						lv_rules_0_0,
            	    						"com.allenex.ignore.DSL.IgnoreRule");
            	    					afterParserOrEnumRuleCall();
            	    				

            	    }


            	    }

            	    // InternalDSL.g:98:3: (otherlv_1= ';' )?
            	    int alt1=2;
            	    // Peeks for the optional separator after each rule, without consuming anything
            	    // unless it is there.
            	    int LA1_0 = input.LA(1);

            	    // Type 11 is ';'. The separator is optional, so 'ignore "a" for class
            	    // duplication-ignore "b"' parses as two rules with no ';' between them.
            	    if ( (LA1_0==11) ) {
            	        alt1=1;
            	    }
            	    switch (alt1) {
            	        case 1 :
            	            // InternalDSL.g:99:4: otherlv_1= ';'
            	            {
            	            // The ';' is matched with the same follow set used after an
            	            // IgnoreRule, since in both places the loop may continue with another
            	            // rule or end.
            	            otherlv_1=(Token)match(input,11,FOLLOW_3); 

            	            				// Only a leaf node is made for the separator; no model
            	            				// feature records whether it was present.
            	            				newLeafNode(otherlv_1, grammarAccess.getRulesAccess().getSemicolonKeyword_1());
            	            			

            	            }
            	            break;

            	    }


            	    }
            	    break;

            	default :
            	    // Empty input, or input that starts with anything other than an id, 'ignore'
            	    // or 'duplication-ignore', reaches here with cnt2 equal to 0. It throws
            	    // EarlyExitException, which the catch below turns into a recovered error with
            	    // a null result.
            	    if ( cnt2 >= 1 ) break loop2;
                        EarlyExitException eee =
                            new EarlyExitException(2, input);
                        throw eee;
                }
                // Counted after each pass, including one whose IgnoreRule hit and recovered from
                // an error internally, because ruleIgnoreRule catches its own exceptions and
                // returns normally.
                cnt2++;
            } while (true);


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                // Any failure inside the loop that ruleIgnoreRule did not absorb, mainly the early
                // exit above, is repaired here. The method then returns whatever rules were
                // already added.
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        // Returns null for empty input; otherwise it returns the Rules object holding every
        // IgnoreRule read, in order.
        return current;
    }
    // $ANTLR end "ruleRules"


    // $ANTLR start "entryRuleIgnoreRule"
    // InternalDSL.g:108:1: entryRuleIgnoreRule returns [EObject current=null] : iv_ruleIgnoreRule= ruleIgnoreRule EOF ;
    public final EObject entryRuleIgnoreRule() throws RecognitionException {
        // Result of parsing a single IgnoreRule on its own, with nothing allowed after it.
        EObject current = null;

        EObject iv_ruleIgnoreRule = null;


        try {
            // InternalDSL.g:108:51: (iv_ruleIgnoreRule= ruleIgnoreRule EOF )
            // InternalDSL.g:109:2: iv_ruleIgnoreRule= ruleIgnoreRule EOF
            {
             // Opens the composite node for the lone IgnoreRule before the rule body creates its
             // leaves.
             newCompositeNode(grammarAccess.getIgnoreRuleRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleIgnoreRule=ruleIgnoreRule();

            state._fsp--;

             current =iv_ruleIgnoreRule; 
            // A trailing ';' is rejected here. ruleIgnoreRule never consumes one, so 'ignore "a"
            // for class ;' fails this EOF match, unlike the same text under entryRuleRules.
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                // Repairs only what ruleIgnoreRule did not, which in practice is leftover tokens
                // before end of input.
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        // The IgnoreRule is returned even after a trailing-token error has been recovered.
        return current;
    }
    // $ANTLR end "entryRuleIgnoreRule"


    // $ANTLR start "ruleIgnoreRule"
    // InternalDSL.g:115:1: ruleIgnoreRule returns [EObject current=null] : ( ( ( (lv_id_0_0= RULE_ID ) )? otherlv_1= 'ignore' ( (lv_string_2_0= RULE_STRING ) ) otherlv_3= 'for' ( (lv_entity_4_0= ruleEntity ) ) ( (lv_filter_5_0= ruleFilterExpression ) )? ) | (otherlv_6= 'duplication-ignore' ( (lv_string_7_0= RULE_STRING ) ) ) ) ;
    public final EObject ruleIgnoreRule() throws RecognitionException {
        // Created on the first value assigned. Both alternatives assign the string before anything
        // else can finish, so after a successful parse this is non-null.
        EObject current = null;

        // Each Token local holds one consumed terminal or keyword. The otherlv_ tokens go only
        // into the node model, while the lv_ tokens are also stored in model features.
        Token lv_id_0_0=null;
        Token otherlv_1=null;
        Token lv_string_2_0=null;
        Token otherlv_3=null;
        Token otherlv_6=null;
        Token lv_string_7_0=null;
        // Results of the Entity and FilterExpression sub-rules, which are stored into the 'entity'
        // and 'filter' features.
        EObject lv_entity_4_0 = null;

        EObject lv_filter_5_0 = null;



        	enterRule();

        try {
            // InternalDSL.g:121:2: ( ( ( ( (lv_id_0_0= RULE_ID ) )? otherlv_1= 'ignore' ( (lv_string_2_0= RULE_STRING ) ) otherlv_3= 'for' ( (lv_entity_4_0= ruleEntity ) ) ( (lv_filter_5_0= ruleFilterExpression ) )? ) | (otherlv_6= 'duplication-ignore' ( (lv_string_7_0= RULE_STRING ) ) ) ) )
            // InternalDSL.g:122:2: ( ( ( (lv_id_0_0= RULE_ID ) )? otherlv_1= 'ignore' ( (lv_string_2_0= RULE_STRING ) ) otherlv_3= 'for' ( (lv_entity_4_0= ruleEntity ) ) ( (lv_filter_5_0= ruleFilterExpression ) )? ) | (otherlv_6= 'duplication-ignore' ( (lv_string_7_0= RULE_STRING ) ) ) )
            {
            // InternalDSL.g:122:2: ( ( ( (lv_id_0_0= RULE_ID ) )? otherlv_1= 'ignore' ( (lv_string_2_0= RULE_STRING ) ) otherlv_3= 'for' ( (lv_entity_4_0= ruleEntity ) ) ( (lv_filter_5_0= ruleFilterExpression ) )? ) | (otherlv_6= 'duplication-ignore' ( (lv_string_7_0= RULE_STRING ) ) ) )
            int alt5=2;
            // One token of lookahead decides between the two forms of a rule.
            int LA5_0 = input.LA(1);

            // RULE_ID or 'ignore' (type 12) selects the ignore form, because the id is optional
            // before 'ignore'; 'duplication-ignore' (type 14) selects the second form.
            if ( (LA5_0==RULE_ID||LA5_0==12) ) {
                alt5=1;
            }
            else if ( (LA5_0==14) ) {
                alt5=2;
            }
            else {
                // Any other first token fails here, for example a bare STRING. The catch below
                // recovers and returns null, because nothing was assigned yet.
                NoViableAltException nvae =
                    new NoViableAltException("", 5, 0, input);

                throw nvae;
            }
            switch (alt5) {
                case 1 :
                    // InternalDSL.g:123:3: ( ( (lv_id_0_0= RULE_ID ) )? otherlv_1= 'ignore' ( (lv_string_2_0= RULE_STRING ) ) otherlv_3= 'for' ( (lv_entity_4_0= ruleEntity ) ) ( (lv_filter_5_0= ruleFilterExpression ) )? )
                    {
                    // InternalDSL.g:123:3: ( ( (lv_id_0_0= RULE_ID ) )? otherlv_1= 'ignore' ( (lv_string_2_0= RULE_STRING ) ) otherlv_3= 'for' ( (lv_entity_4_0= ruleEntity ) ) ( (lv_filter_5_0= ruleFilterExpression ) )? )
                    // InternalDSL.g:124:4: ( (lv_id_0_0= RULE_ID ) )? otherlv_1= 'ignore' ( (lv_string_2_0= RULE_STRING ) ) otherlv_3= 'for' ( (lv_entity_4_0= ruleEntity ) ) ( (lv_filter_5_0= ruleFilterExpression ) )?
                    {
                    // InternalDSL.g:124:4: ( (lv_id_0_0= RULE_ID ) )?
                    int alt3=2;
                    int LA3_0 = input.LA(1);

                    // The optional id is taken whenever the next token is an identifier. An
                    // identifier that is not followed by 'ignore' then fails at the 'ignore' match
                    // below.
                    if ( (LA3_0==RULE_ID) ) {
                        alt3=1;
                    }
                    switch (alt3) {
                        case 1 :
                            // InternalDSL.g:125:5: (lv_id_0_0= RULE_ID )
                            {
                            // InternalDSL.g:125:5: (lv_id_0_0= RULE_ID )
                            // InternalDSL.g:126:6: lv_id_0_0= RULE_ID
                            {
                            // Consumes the identifier; the follow set passed here is consulted
                            // only if this match fails.
                            lv_id_0_0=(Token)match(input,RULE_ID,FOLLOW_4); 

                            						// Adds a leaf node for the id, tied to the ID
                            						// terminal call in the grammar.
                            						newLeafNode(lv_id_0_0, grammarAccess.getIgnoreRuleAccess().getIdIDTerminalRuleCall_0_0_0());
                            					

                            						if (current==null) {
                            							current = createModelElement(grammarAccess.getIgnoreRuleRule());
                            						}
                            						// Stores the token, converted as an ID terminal,
                            						// into 'id'. Example: 'r1 ignore "x" for class' sets
                            						// id to r1; without a leading identifier, 'id' is
                            						// never set.
                            						setWithLastConsumed(
                            							current,
                            							"id",
                            							lv_id_0_0,
                            							"org.eclipse.xtext.common.Terminals.ID");
                            					

                            }


                            }
                            break;

                    }

                    // Type 12, the 'ignore' keyword, is required here whether or not an id came
                    // first.
                    otherlv_1=(Token)match(input,12,FOLLOW_5); 

                    				newLeafNode(otherlv_1, grammarAccess.getIgnoreRuleAccess().getIgnoreKeyword_0_1());
                    			
                    // InternalDSL.g:146:4: ( (lv_string_2_0= RULE_STRING ) )
                    // InternalDSL.g:147:5: (lv_string_2_0= RULE_STRING )
                    {
                    // InternalDSL.g:147:5: (lv_string_2_0= RULE_STRING )
                    // InternalDSL.g:148:6: lv_string_2_0= RULE_STRING
                    {
                    // The STRING after 'ignore' is mandatory; a missing string fails here, and the
                    // rule returns with at most the id set.
                    lv_string_2_0=(Token)match(input,RULE_STRING,FOLLOW_6); 

                    						newLeafNode(lv_string_2_0, grammarAccess.getIgnoreRuleAccess().getStringSTRINGTerminalRuleCall_0_2_0());
                    					

                    						if (current==null) {
                    							current = createModelElement(grammarAccess.getIgnoreRuleRule());
                    						}
                    						// Stored in 'string' through the standard STRING
                    						// terminal's value conversion, which yields the
                    						// string's content rather than the raw token text.
                    						setWithLastConsumed(
                    							current,
                    							"string",
                    							lv_string_2_0,
                    							"org.eclipse.xtext.common.Terminals.STRING");
                    					

                    }


                    }

                    // Type 13, the 'for' keyword, separates the string from the entity keyword.
                    otherlv_3=(Token)match(input,13,FOLLOW_7); 

                    				newLeafNode(otherlv_3, grammarAccess.getIgnoreRuleAccess().getForKeyword_0_3());
                    			
                    // InternalDSL.g:168:4: ( (lv_entity_4_0= ruleEntity ) )
                    // InternalDSL.g:169:5: (lv_entity_4_0= ruleEntity )
                    {
                    // InternalDSL.g:169:5: (lv_entity_4_0= ruleEntity )
                    // InternalDSL.g:170:6: lv_entity_4_0= ruleEntity
                    {

                    						// Opens the child node for the Entity call; the entity
                    						// is a single keyword such as 'classes'.
                    						newCompositeNode(grammarAccess.getIgnoreRuleAccess().getEntityEntityParserRuleCall_0_4_0());
                    					
                    pushFollow(FOLLOW_8);
                    // Entity reads exactly one keyword and returns an object that wraps the
                    // matching kind.
                    lv_entity_4_0=ruleEntity();

                    state._fsp--;


                    						// current is non-null by this point, because control
                    						// reaches here only after the string assignment above
                    						// has run.
                    						if (current==null) {
                    							current = createModelElementForParent(grammarAccess.getIgnoreRuleRule());
                    						}
                    						set(
                    							current,
                    							"entity",
                    							lv_entity_4_0,
                    							"com.allenex.ignore.DSL.Entity");
                    						// Closes the Entity child node, so the optional
                    						// filter's node becomes a sibling of it, not a child.
                    						afterParserOrEnumRuleCall();
                    					

                    }


                    }

                    // InternalDSL.g:187:4: ( (lv_filter_5_0= ruleFilterExpression ) )?
                    int alt4=2;
                    int LA4_0 = input.LA(1);

                    // Types 29 to 32 are 'from', 'being', 'named' and '(', the only tokens that
                    // can open a filter. Example: 'ignore "x" for class named "Foo"' sees 31 and
                    // parses a filter, while a rule that ends after 'class' skips this step.
                    if ( ((LA4_0>=29 && LA4_0<=32)) ) {
                        alt4=1;
                    }
                    switch (alt4) {
                        case 1 :
                            // InternalDSL.g:188:5: (lv_filter_5_0= ruleFilterExpression )
                            {
                            // InternalDSL.g:188:5: (lv_filter_5_0= ruleFilterExpression )
                            // InternalDSL.g:189:6: lv_filter_5_0= ruleFilterExpression
                            {

                            						newCompositeNode(grammarAccess.getIgnoreRuleAccess().getFilterFilterExpressionParserRuleCall_0_5_0());
                            					
                            pushFollow(FOLLOW_2);
                            // Only one filter is read directly. Combining two filters needs the
                            // parenthesised form, which FilterExpression handles by recursing.
                            lv_filter_5_0=ruleFilterExpression();

                            state._fsp--;


                            						// Like the entity check above, this never creates
                            						// current in practice, since the string was assigned
                            						// first.
                            						if (current==null) {
                            							current = createModelElementForParent(grammarAccess.getIgnoreRuleRule());
                            						}
                            						set(
                            							current,
                            							"filter",
                            							lv_filter_5_0,
                            							"com.allenex.ignore.DSL.FilterExpression");
                            						// Closes the filter's child node. If no filter was
                            						// present, 'filter' stays unset.
                            						afterParserOrEnumRuleCall();
                            					

                            }


                            }
                            break;

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:208:3: (otherlv_6= 'duplication-ignore' ( (lv_string_7_0= RULE_STRING ) ) )
                    {
                    // InternalDSL.g:208:3: (otherlv_6= 'duplication-ignore' ( (lv_string_7_0= RULE_STRING ) ) )
                    // InternalDSL.g:209:4: otherlv_6= 'duplication-ignore' ( (lv_string_7_0= RULE_STRING ) )
                    {
                    // The second form takes just 'duplication-ignore' (type 14) and a STRING. It
                    // has no id, entity or filter, so those features stay unset.
                    otherlv_6=(Token)match(input,14,FOLLOW_5); 

                    				newLeafNode(otherlv_6, grammarAccess.getIgnoreRuleAccess().getDuplicationIgnoreKeyword_1_0());
                    			
                    // InternalDSL.g:213:4: ( (lv_string_7_0= RULE_STRING ) )
                    // InternalDSL.g:214:5: (lv_string_7_0= RULE_STRING )
                    {
                    // InternalDSL.g:214:5: (lv_string_7_0= RULE_STRING )
                    // InternalDSL.g:215:6: lv_string_7_0= RULE_STRING
                    {
                    // The STRING is the last token of this form, so its follow set is the one used
                    // at the end of a rule.
                    lv_string_7_0=(Token)match(input,RULE_STRING,FOLLOW_2); 

                    						newLeafNode(lv_string_7_0, grammarAccess.getIgnoreRuleAccess().getStringSTRINGTerminalRuleCall_1_1_0());
                    					

                    						if (current==null) {
                    							current = createModelElement(grammarAccess.getIgnoreRuleRule());
                    						}
                    						// The STRING goes into the same 'string' feature as in
                    						// the ignore form, so the string alone does not show
                    						// which form was written.
                    						setWithLastConsumed(
                    							current,
                    							"string",
                    							lv_string_7_0,
                    							"org.eclipse.xtext.common.Terminals.STRING");
                    					

                    }


                    }


                    }


                    }
                    break;

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                // Any mismatch inside either form lands here, for example a missing 'for'. The
                // partly filled IgnoreRule, such as one holding only id and string, is returned
                // after recovery.
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        // Returns null when neither form could start; otherwise it returns the rule, possibly
        // incomplete if a later step failed and was recovered.
        return current;
    }
    // $ANTLR end "ruleIgnoreRule"


    // $ANTLR start "entryRuleEntity"
    // InternalDSL.g:236:1: entryRuleEntity returns [EObject current=null] : iv_ruleEntity= ruleEntity EOF ;
    public final EObject entryRuleEntity() throws RecognitionException {
        // Result of parsing a lone entity keyword, such as 'modules', with nothing after it.
        EObject current = null;

        EObject iv_ruleEntity = null;


        try {
            // InternalDSL.g:236:47: (iv_ruleEntity= ruleEntity EOF )
            // InternalDSL.g:237:2: iv_ruleEntity= ruleEntity EOF
            {
             newCompositeNode(grammarAccess.getEntityRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleEntity=ruleEntity();

            state._fsp--;

             current =iv_ruleEntity; 
            // Rejects input such as 'class named "X"', because a filter belongs to IgnoreRule, not
            // to Entity.
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        // Returns the Entity, or null if the keyword was not recognised.
        return current;
    }
    // $ANTLR end "entryRuleEntity"


    // $ANTLR start "ruleEntity"
    // InternalDSL.g:243:1: ruleEntity returns [EObject current=null] : ( ( (lv_ent_0_0= rulePack ) ) | ( (lv_ent_1_0= ruleCls ) ) | ( (lv_ent_2_0= ruleCap ) ) | ( (lv_ent_3_0= ruleMod ) ) | ( (lv_ent_4_0= ruleOper ) ) | ( (lv_ent_5_0= ruleFunc ) ) | ( (lv_ent_6_0= ruleMeth ) ) ) ;
    public final EObject ruleEntity() throws RecognitionException {
        // Receives the inner keyword object from whichever sub-rule ran. Exactly one of the seven
        // lv_ent locals is filled per call.
        EObject current = null;

        EObject lv_ent_0_0 = null;

        EObject lv_ent_1_0 = null;

        EObject lv_ent_2_0 = null;

        EObject lv_ent_3_0 = null;

        EObject lv_ent_4_0 = null;

        EObject lv_ent_5_0 = null;

        EObject lv_ent_6_0 = null;



        	enterRule();

        try {
            // InternalDSL.g:249:2: ( ( ( (lv_ent_0_0= rulePack ) ) | ( (lv_ent_1_0= ruleCls ) ) | ( (lv_ent_2_0= ruleCap ) ) | ( (lv_ent_3_0= ruleMod ) ) | ( (lv_ent_4_0= ruleOper ) ) | ( (lv_ent_5_0= ruleFunc ) ) | ( (lv_ent_6_0= ruleMeth ) ) ) )
            // InternalDSL.g:250:2: ( ( (lv_ent_0_0= rulePack ) ) | ( (lv_ent_1_0= ruleCls ) ) | ( (lv_ent_2_0= ruleCap ) ) | ( (lv_ent_3_0= ruleMod ) ) | ( (lv_ent_4_0= ruleOper ) ) | ( (lv_ent_5_0= ruleFunc ) ) | ( (lv_ent_6_0= ruleMeth ) ) )
            {
            // InternalDSL.g:250:2: ( ( (lv_ent_0_0= rulePack ) ) | ( (lv_ent_1_0= ruleCls ) ) | ( (lv_ent_2_0= ruleCap ) ) | ( (lv_ent_3_0= ruleMod ) ) | ( (lv_ent_4_0= ruleOper ) ) | ( (lv_ent_5_0= ruleFunc ) ) | ( (lv_ent_6_0= ruleMeth ) ) )
            int alt6=7;
            // One token chooses among seven sub-rules, each owning a singular and plural keyword
            // pair. The numbering is not in order: class/classes (19/20) is alternative 2, while
            // capsule/capsules (17/18) is alternative 3.
            switch ( input.LA(1) ) {
            case 15:
            case 16:
                {
                // Types 15 and 16, 'packages' and 'package', both select the Pack rule.
                alt6=1;
                }
                break;
            case 19:
            case 20:
                {
                // Types 19 and 20, 'class' and 'classes', select the Cls rule.
                alt6=2;
                }
                break;
            case 17:
            case 18:
                {
                // Types 17 and 18, 'capsule' and 'capsules', select the Cap rule.
                alt6=3;
                }
                break;
            case 21:
            case 22:
                {
                // Types 21 and 22, 'module' and 'modules', select the Mod rule.
                alt6=4;
                }
                break;
            case 23:
            case 24:
                {
                // Types 23 and 24, 'operation' and 'operations', select the Oper rule.
                alt6=5;
                }
                break;
            case 27:
            case 28:
                {
                // Types 27 and 28, 'function' and 'functions', select the Func rule even though
                // they come after the method pair in token order.
                alt6=6;
                }
                break;
            case 25:
            case 26:
                {
                // Types 25 and 26, 'methods' and 'method', select the Meth rule.
                alt6=7;
                }
                break;
            default:
                // A token outside 15 to 28, such as 'for' or a STRING, fails here. Recovery
                // returns null, so the calling IgnoreRule receives null as its entity.
                NoViableAltException nvae =
                    new NoViableAltException("", 6, 0, input);

                throw nvae;
            }

            switch (alt6) {
                case 1 :
                    // InternalDSL.g:251:3: ( (lv_ent_0_0= rulePack ) )
                    {
                    // InternalDSL.g:251:3: ( (lv_ent_0_0= rulePack ) )
                    // InternalDSL.g:252:4: (lv_ent_0_0= rulePack )
                    {
                    // InternalDSL.g:252:4: (lv_ent_0_0= rulePack )
                    // InternalDSL.g:253:5: lv_ent_0_0= rulePack
                    {

                    					newCompositeNode(grammarAccess.getEntityAccess().getEntPackParserRuleCall_0_0());
                    				
                    pushFollow(FOLLOW_2);
                    // Pack reads the 'packages' or 'package' keyword and returns an object whose
                    // 'e' feature records which one was written.
                    lv_ent_0_0=rulePack();

                    state._fsp--;


                    					// A new Entity is created in each call, because current
                    					// starts null and exactly one branch runs.
                    					if (current==null) {
                    						// Built for the parent of the child node just opened,
                    						// which is the Entity node itself.
                    						current = createModelElementForParent(grammarAccess.getEntityRule());
                    					}
                    					set(
                    						current,
                    						"ent",
                    						lv_ent_0_0,
                    						"com.allenex.ignore.DSL.Pack");
                    					// Closes the child node for whichever sub-rule ran; each
                    					// of the seven branches repeats this same sequence of
                    					// open, call, pop, set and close.
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:271:3: ( (lv_ent_1_0= ruleCls ) )
                    {
                    // InternalDSL.g:271:3: ( (lv_ent_1_0= ruleCls ) )
                    // InternalDSL.g:272:4: (lv_ent_1_0= ruleCls )
                    {
                    // InternalDSL.g:272:4: (lv_ent_1_0= ruleCls )
                    // InternalDSL.g:273:5: lv_ent_1_0= ruleCls
                    {

                    					newCompositeNode(grammarAccess.getEntityAccess().getEntClsParserRuleCall_1_0());
                    				
                    pushFollow(FOLLOW_2);
                    // Cls reads 'class' or 'classes'; its object lands in the same 'ent' feature
                    // as every other kind, so the type of 'ent' is what identifies the kind.
                    lv_ent_1_0=ruleCls();

                    state._fsp--;


                    					if (current==null) {
                    						current = createModelElementForParent(grammarAccess.getEntityRule());
                    					}
                    					set(
                    						current,
                    						"ent",
                    						lv_ent_1_0,
                    						"com.allenex.ignore.DSL.Cls");
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


                    }
                    break;
                case 3 :
                    // InternalDSL.g:291:3: ( (lv_ent_2_0= ruleCap ) )
                    {
                    // InternalDSL.g:291:3: ( (lv_ent_2_0= ruleCap ) )
                    // InternalDSL.g:292:4: (lv_ent_2_0= ruleCap )
                    {
                    // InternalDSL.g:292:4: (lv_ent_2_0= ruleCap )
                    // InternalDSL.g:293:5: lv_ent_2_0= ruleCap
                    {

                    					newCompositeNode(grammarAccess.getEntityAccess().getEntCapParserRuleCall_2_0());
                    				
                    pushFollow(FOLLOW_2);
                    // Cap reads 'capsule' or 'capsules' and is stored in 'ent'.
                    lv_ent_2_0=ruleCap();

                    state._fsp--;


                    					if (current==null) {
                    						current = createModelElementForParent(grammarAccess.getEntityRule());
                    					}
                    					set(
                    						current,
                    						"ent",
                    						lv_ent_2_0,
                    						"com.allenex.ignore.DSL.Cap");
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


                    }
                    break;
                case 4 :
                    // InternalDSL.g:311:3: ( (lv_ent_3_0= ruleMod ) )
                    {
                    // InternalDSL.g:311:3: ( (lv_ent_3_0= ruleMod ) )
                    // InternalDSL.g:312:4: (lv_ent_3_0= ruleMod )
                    {
                    // InternalDSL.g:312:4: (lv_ent_3_0= ruleMod )
                    // InternalDSL.g:313:5: lv_ent_3_0= ruleMod
                    {

                    					newCompositeNode(grammarAccess.getEntityAccess().getEntModParserRuleCall_3_0());
                    				
                    pushFollow(FOLLOW_2);
                    // Mod reads 'module' or 'modules' and is stored in 'ent'.
                    lv_ent_3_0=ruleMod();

                    state._fsp--;


                    					if (current==null) {
                    						current = createModelElementForParent(grammarAccess.getEntityRule());
                    					}
                    					set(
                    						current,
                    						"ent",
                    						lv_ent_3_0,
                    						"com.allenex.ignore.DSL.Mod");
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


                    }
                    break;
                case 5 :
                    // InternalDSL.g:331:3: ( (lv_ent_4_0= ruleOper ) )
                    {
                    // InternalDSL.g:331:3: ( (lv_ent_4_0= ruleOper ) )
                    // InternalDSL.g:332:4: (lv_ent_4_0= ruleOper )
                    {
                    // InternalDSL.g:332:4: (lv_ent_4_0= ruleOper )
                    // InternalDSL.g:333:5: lv_ent_4_0= ruleOper
                    {

                    					newCompositeNode(grammarAccess.getEntityAccess().getEntOperParserRuleCall_4_0());
                    				
                    pushFollow(FOLLOW_2);
                    // Oper reads 'operation' or 'operations' and is stored in 'ent'.
                    lv_ent_4_0=ruleOper();

                    state._fsp--;


                    					if (current==null) {
                    						current = createModelElementForParent(grammarAccess.getEntityRule());
                    					}
                    					set(
                    						current,
                    						"ent",
                    						lv_ent_4_0,
                    						"com.allenex.ignore.DSL.Oper");
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


                    }
                    break;
                case 6 :
                    // InternalDSL.g:351:3: ( (lv_ent_5_0= ruleFunc ) )
                    {
                    // InternalDSL.g:351:3: ( (lv_ent_5_0= ruleFunc ) )
                    // InternalDSL.g:352:4: (lv_ent_5_0= ruleFunc )
                    {
                    // InternalDSL.g:352:4: (lv_ent_5_0= ruleFunc )
                    // InternalDSL.g:353:5: lv_ent_5_0= ruleFunc
                    {

                    					newCompositeNode(grammarAccess.getEntityAccess().getEntFuncParserRuleCall_5_0());
                    				
                    pushFollow(FOLLOW_2);
                    // Func reads 'function' or 'functions'. The switch above maps by token type,
                    // so the order of these cases does not affect which rule runs.
                    lv_ent_5_0=ruleFunc();

                    state._fsp--;


                    					if (current==null) {
                    						current = createModelElementForParent(grammarAccess.getEntityRule());
                    					}
                    					set(
                    						current,
                    						"ent",
                    						lv_ent_5_0,
                    						"com.allenex.ignore.DSL.Func");
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


                    }
                    break;
                case 7 :
                    // InternalDSL.g:371:3: ( (lv_ent_6_0= ruleMeth ) )
                    {
                    // InternalDSL.g:371:3: ( (lv_ent_6_0= ruleMeth ) )
                    // InternalDSL.g:372:4: (lv_ent_6_0= ruleMeth )
                    {
                    // InternalDSL.g:372:4: (lv_ent_6_0= ruleMeth )
                    // InternalDSL.g:373:5: lv_ent_6_0= ruleMeth
                    {

                    					newCompositeNode(grammarAccess.getEntityAccess().getEntMethParserRuleCall_6_0());
                    				
                    pushFollow(FOLLOW_2);
                    // Meth reads 'methods' or 'method' and is stored in 'ent'.
                    lv_ent_6_0=ruleMeth();

                    state._fsp--;


                    					if (current==null) {
                    						current = createModelElementForParent(grammarAccess.getEntityRule());
                    					}
                    					set(
                    						current,
                    						"ent",
                    						lv_ent_6_0,
                    						"com.allenex.ignore.DSL.Meth");
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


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
        // Returns the Entity holding one kind object, or null after a recovered prediction
        // failure.
        return current;
    }
    // $ANTLR end "ruleEntity"


    // $ANTLR start "entryRulePack"
    // InternalDSL.g:394:1: entryRulePack returns [EObject current=null] : iv_rulePack= rulePack EOF ;
    public final EObject entryRulePack() throws RecognitionException {
        // Result for a lone 'package' or 'packages' keyword.
        EObject current = null;

        EObject iv_rulePack = null;


        try {
            // InternalDSL.g:394:45: (iv_rulePack= rulePack EOF )
            // InternalDSL.g:395:2: iv_rulePack= rulePack EOF
            {
             newCompositeNode(grammarAccess.getPackRule()); 
            pushFollow(FOLLOW_1);
            iv_rulePack=rulePack();

            state._fsp--;

             current =iv_rulePack; 
            // Anything after the keyword, such as 'packages named "x"', fails this match.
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
    // $ANTLR end "entryRulePack"


    // $ANTLR start "rulePack"
    // InternalDSL.g:401:1: rulePack returns [EObject current=null] : ( ( (lv_e_0_0= 'packages' ) ) | ( (lv_e_1_0= 'package' ) ) ) ;
    public final EObject rulePack() throws RecognitionException {
        // Created only once the keyword matches; a Pack object carries only the 'e' feature.
        EObject current = null;

        Token lv_e_0_0=null;
        Token lv_e_1_0=null;


        	enterRule();

        try {
            // InternalDSL.g:407:2: ( ( ( (lv_e_0_0= 'packages' ) ) | ( (lv_e_1_0= 'package' ) ) ) )
            // InternalDSL.g:408:2: ( ( (lv_e_0_0= 'packages' ) ) | ( (lv_e_1_0= 'package' ) ) )
            {
            // InternalDSL.g:408:2: ( ( (lv_e_0_0= 'packages' ) ) | ( (lv_e_1_0= 'package' ) ) )
            int alt7=2;
            int LA7_0 = input.LA(1);

            // Type 15 is 'packages' and 16 is 'package'. The plural is tested first, but since the
            // two are different token types the order has no effect.
            if ( (LA7_0==15) ) {
                alt7=1;
            }
            else if ( (LA7_0==16) ) {
                alt7=2;
            }
            else {
                // Reached only if rulePack is entered on a token other than these two, which
                // ruleEntity's prediction prevents but a direct entry call does not.
                NoViableAltException nvae =
                    new NoViableAltException("", 7, 0, input);

                throw nvae;
            }
            switch (alt7) {
                case 1 :
                    // InternalDSL.g:409:3: ( (lv_e_0_0= 'packages' ) )
                    {
                    // InternalDSL.g:409:3: ( (lv_e_0_0= 'packages' ) )
                    // InternalDSL.g:410:4: (lv_e_0_0= 'packages' )
                    {
                    // InternalDSL.g:410:4: (lv_e_0_0= 'packages' )
                    // InternalDSL.g:411:5: lv_e_0_0= 'packages'
                    {
                    // Consumes 'packages'.
                    lv_e_0_0=(Token)match(input,15,FOLLOW_2); 

                    					newLeafNode(lv_e_0_0, grammarAccess.getPackAccess().getEPackagesKeyword_0_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getPackRule());
                    					}
                    					// Passing the keyword text as the rule name stores that
                    					// keyword into 'e'. The model thus keeps whether the
                    					// plural 'packages' or the singular was written.
                    					setWithLastConsumed(current, "e", lv_e_0_0, "packages");
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:424:3: ( (lv_e_1_0= 'package' ) )
                    {
                    // InternalDSL.g:424:3: ( (lv_e_1_0= 'package' ) )
                    // InternalDSL.g:425:4: (lv_e_1_0= 'package' )
                    {
                    // InternalDSL.g:425:4: (lv_e_1_0= 'package' )
                    // InternalDSL.g:426:5: lv_e_1_0= 'package'
                    {
                    // Consumes 'package'.
                    lv_e_1_0=(Token)match(input,16,FOLLOW_2); 

                    					newLeafNode(lv_e_1_0, grammarAccess.getPackAccess().getEPackageKeyword_1_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getPackRule());
                    					}
                    					// Stores 'package' into 'e', so the singular and the
                    					// plural give different values of 'e' from the same rule.
                    					setWithLastConsumed(current, "e", lv_e_1_0, "package");
                    				

                    }


                    }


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
        // Returns the Pack object, or null if neither keyword matched.
        return current;
    }
    // $ANTLR end "rulePack"


    // $ANTLR start "entryRuleCap"
    // InternalDSL.g:442:1: entryRuleCap returns [EObject current=null] : iv_ruleCap= ruleCap EOF ;
    public final EObject entryRuleCap() throws RecognitionException {
        // Result for a lone 'capsule' or 'capsules' keyword.
        EObject current = null;

        EObject iv_ruleCap = null;


        try {
            // InternalDSL.g:442:44: (iv_ruleCap= ruleCap EOF )
            // InternalDSL.g:443:2: iv_ruleCap= ruleCap EOF
            {
             newCompositeNode(grammarAccess.getCapRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleCap=ruleCap();

            state._fsp--;

             current =iv_ruleCap; 
            // The whole input must be that one keyword.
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
    // $ANTLR end "entryRuleCap"


    // $ANTLR start "ruleCap"
    // InternalDSL.g:449:1: ruleCap returns [EObject current=null] : ( ( (lv_e_0_0= 'capsule' ) ) | ( (lv_e_1_0= 'capsules' ) ) ) ;
    public final EObject ruleCap() throws RecognitionException {
        // Holds the Cap object once a keyword is consumed.
        EObject current = null;

        Token lv_e_0_0=null;
        Token lv_e_1_0=null;


        	enterRule();

        try {
            // InternalDSL.g:455:2: ( ( ( (lv_e_0_0= 'capsule' ) ) | ( (lv_e_1_0= 'capsules' ) ) ) )
            // InternalDSL.g:456:2: ( ( (lv_e_0_0= 'capsule' ) ) | ( (lv_e_1_0= 'capsules' ) ) )
            {
            // InternalDSL.g:456:2: ( ( (lv_e_0_0= 'capsule' ) ) | ( (lv_e_1_0= 'capsules' ) ) )
            int alt8=2;
            int LA8_0 = input.LA(1);

            // Here the singular 'capsule' (17) comes first, the reverse of Pack, which changes
            // only which alternative number each keyword gets.
            if ( (LA8_0==17) ) {
                alt8=1;
            }
            else if ( (LA8_0==18) ) {
                alt8=2;
            }
            else {
                // Any other token fails prediction and leaves current null.
                NoViableAltException nvae =
                    new NoViableAltException("", 8, 0, input);

                throw nvae;
            }
            switch (alt8) {
                case 1 :
                    // InternalDSL.g:457:3: ( (lv_e_0_0= 'capsule' ) )
                    {
                    // InternalDSL.g:457:3: ( (lv_e_0_0= 'capsule' ) )
                    // InternalDSL.g:458:4: (lv_e_0_0= 'capsule' )
                    {
                    // InternalDSL.g:458:4: (lv_e_0_0= 'capsule' )
                    // InternalDSL.g:459:5: lv_e_0_0= 'capsule'
                    {
                    lv_e_0_0=(Token)match(input,17,FOLLOW_2); 

                    					newLeafNode(lv_e_0_0, grammarAccess.getCapAccess().getECapsuleKeyword_0_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getCapRule());
                    					}
                    					// Stores 'capsule' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_0_0, "capsule");
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:472:3: ( (lv_e_1_0= 'capsules' ) )
                    {
                    // InternalDSL.g:472:3: ( (lv_e_1_0= 'capsules' ) )
                    // InternalDSL.g:473:4: (lv_e_1_0= 'capsules' )
                    {
                    // InternalDSL.g:473:4: (lv_e_1_0= 'capsules' )
                    // InternalDSL.g:474:5: lv_e_1_0= 'capsules'
                    {
                    lv_e_1_0=(Token)match(input,18,FOLLOW_2); 

                    					newLeafNode(lv_e_1_0, grammarAccess.getCapAccess().getECapsulesKeyword_1_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getCapRule());
                    					}
                    					// Stores 'capsules' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_1_0, "capsules");
                    				

                    }


                    }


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
        // Returns the Cap object, or null when neither keyword matched.
        return current;
    }
    // $ANTLR end "ruleCap"


    // $ANTLR start "entryRuleCls"
    // InternalDSL.g:490:1: entryRuleCls returns [EObject current=null] : iv_ruleCls= ruleCls EOF ;
    public final EObject entryRuleCls() throws RecognitionException {
        // Result for a lone 'class' or 'classes' keyword.
        EObject current = null;

        EObject iv_ruleCls = null;


        try {
            // InternalDSL.g:490:44: (iv_ruleCls= ruleCls EOF )
            // InternalDSL.g:491:2: iv_ruleCls= ruleCls EOF
            {
             newCompositeNode(grammarAccess.getClsRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleCls=ruleCls();

            state._fsp--;

             current =iv_ruleCls; 
            // Rejects anything after the keyword.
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
    // $ANTLR end "entryRuleCls"


    // $ANTLR start "ruleCls"
    // InternalDSL.g:497:1: ruleCls returns [EObject current=null] : ( ( (lv_e_0_0= 'class' ) ) | ( (lv_e_1_0= 'classes' ) ) ) ;
    public final EObject ruleCls() throws RecognitionException {
        EObject current = null;

        Token lv_e_0_0=null;
        Token lv_e_1_0=null;


        	enterRule();

        try {
            // InternalDSL.g:503:2: ( ( ( (lv_e_0_0= 'class' ) ) | ( (lv_e_1_0= 'classes' ) ) ) )
            // InternalDSL.g:504:2: ( ( (lv_e_0_0= 'class' ) ) | ( (lv_e_1_0= 'classes' ) ) )
            {
            // InternalDSL.g:504:2: ( ( (lv_e_0_0= 'class' ) ) | ( (lv_e_1_0= 'classes' ) ) )
            int alt9=2;
            int LA9_0 = input.LA(1);

            // Type 19 is 'class' and 20 is 'classes'.
            if ( (LA9_0==19) ) {
                alt9=1;
            }
            else if ( (LA9_0==20) ) {
                alt9=2;
            }
            else {
                // A wrong token leaves current null, and that null is returned after recovery.
                NoViableAltException nvae =
                    new NoViableAltException("", 9, 0, input);

                throw nvae;
            }
            switch (alt9) {
                case 1 :
                    // InternalDSL.g:505:3: ( (lv_e_0_0= 'class' ) )
                    {
                    // InternalDSL.g:505:3: ( (lv_e_0_0= 'class' ) )
                    // InternalDSL.g:506:4: (lv_e_0_0= 'class' )
                    {
                    // InternalDSL.g:506:4: (lv_e_0_0= 'class' )
                    // InternalDSL.g:507:5: lv_e_0_0= 'class'
                    {
                    lv_e_0_0=(Token)match(input,19,FOLLOW_2); 

                    					newLeafNode(lv_e_0_0, grammarAccess.getClsAccess().getEClassKeyword_0_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getClsRule());
                    					}
                    					// Stores 'class' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_0_0, "class");
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:520:3: ( (lv_e_1_0= 'classes' ) )
                    {
                    // InternalDSL.g:520:3: ( (lv_e_1_0= 'classes' ) )
                    // InternalDSL.g:521:4: (lv_e_1_0= 'classes' )
                    {
                    // InternalDSL.g:521:4: (lv_e_1_0= 'classes' )
                    // InternalDSL.g:522:5: lv_e_1_0= 'classes'
                    {
                    lv_e_1_0=(Token)match(input,20,FOLLOW_2); 

                    					newLeafNode(lv_e_1_0, grammarAccess.getClsAccess().getEClassesKeyword_1_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getClsRule());
                    					}
                    					// Stores 'classes' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_1_0, "classes");
                    				

                    }


                    }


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
        // Returns the Cls object or null.
        return current;
    }
    // $ANTLR end "ruleCls"


    // $ANTLR start "entryRuleMod"
    // InternalDSL.g:538:1: entryRuleMod returns [EObject current=null] : iv_ruleMod= ruleMod EOF ;
    public final EObject entryRuleMod() throws RecognitionException {
        // Result for a lone 'module' or 'modules' keyword.
        EObject current = null;

        EObject iv_ruleMod = null;


        try {
            // InternalDSL.g:538:44: (iv_ruleMod= ruleMod EOF )
            // InternalDSL.g:539:2: iv_ruleMod= ruleMod EOF
            {
             newCompositeNode(grammarAccess.getModRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleMod=ruleMod();

            state._fsp--;

             current =iv_ruleMod; 
            // Fails when any token follows the keyword.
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
    // $ANTLR end "entryRuleMod"


    // $ANTLR start "ruleMod"
    // InternalDSL.g:545:1: ruleMod returns [EObject current=null] : ( ( (lv_e_0_0= 'module' ) ) | ( (lv_e_1_0= 'modules' ) ) ) ;
    public final EObject ruleMod() throws RecognitionException {
        EObject current = null;

        Token lv_e_0_0=null;
        Token lv_e_1_0=null;


        	enterRule();

        try {
            // InternalDSL.g:551:2: ( ( ( (lv_e_0_0= 'module' ) ) | ( (lv_e_1_0= 'modules' ) ) ) )
            // InternalDSL.g:552:2: ( ( (lv_e_0_0= 'module' ) ) | ( (lv_e_1_0= 'modules' ) ) )
            {
            // InternalDSL.g:552:2: ( ( (lv_e_0_0= 'module' ) ) | ( (lv_e_1_0= 'modules' ) ) )
            int alt10=2;
            int LA10_0 = input.LA(1);

            // Type 21 is 'module' and 22 is 'modules'.
            if ( (LA10_0==21) ) {
                alt10=1;
            }
            else if ( (LA10_0==22) ) {
                alt10=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("", 10, 0, input);

                throw nvae;
            }
            switch (alt10) {
                case 1 :
                    // InternalDSL.g:553:3: ( (lv_e_0_0= 'module' ) )
                    {
                    // InternalDSL.g:553:3: ( (lv_e_0_0= 'module' ) )
                    // InternalDSL.g:554:4: (lv_e_0_0= 'module' )
                    {
                    // InternalDSL.g:554:4: (lv_e_0_0= 'module' )
                    // InternalDSL.g:555:5: lv_e_0_0= 'module'
                    {
                    lv_e_0_0=(Token)match(input,21,FOLLOW_2); 

                    					newLeafNode(lv_e_0_0, grammarAccess.getModAccess().getEModuleKeyword_0_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getModRule());
                    					}
                    					// Stores 'module' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_0_0, "module");
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:568:3: ( (lv_e_1_0= 'modules' ) )
                    {
                    // InternalDSL.g:568:3: ( (lv_e_1_0= 'modules' ) )
                    // InternalDSL.g:569:4: (lv_e_1_0= 'modules' )
                    {
                    // InternalDSL.g:569:4: (lv_e_1_0= 'modules' )
                    // InternalDSL.g:570:5: lv_e_1_0= 'modules'
                    {
                    lv_e_1_0=(Token)match(input,22,FOLLOW_2); 

                    					newLeafNode(lv_e_1_0, grammarAccess.getModAccess().getEModulesKeyword_1_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getModRule());
                    					}
                    					// Stores 'modules' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_1_0, "modules");
                    				

                    }


                    }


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
        // Returns the Mod object or null.
        return current;
    }
    // $ANTLR end "ruleMod"


    // $ANTLR start "entryRuleOper"
    // InternalDSL.g:586:1: entryRuleOper returns [EObject current=null] : iv_ruleOper= ruleOper EOF ;
    public final EObject entryRuleOper() throws RecognitionException {
        // Result for a lone 'operation' or 'operations' keyword.
        EObject current = null;

        EObject iv_ruleOper = null;


        try {
            // InternalDSL.g:586:45: (iv_ruleOper= ruleOper EOF )
            // InternalDSL.g:587:2: iv_ruleOper= ruleOper EOF
            {
             newCompositeNode(grammarAccess.getOperRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleOper=ruleOper();

            state._fsp--;

             current =iv_ruleOper; 
            // Fails when any token follows the keyword.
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
    // $ANTLR end "entryRuleOper"


    // $ANTLR start "ruleOper"
    // InternalDSL.g:593:1: ruleOper returns [EObject current=null] : ( ( (lv_e_0_0= 'operation' ) ) | ( (lv_e_1_0= 'operations' ) ) ) ;
    public final EObject ruleOper() throws RecognitionException {
        EObject current = null;

        Token lv_e_0_0=null;
        Token lv_e_1_0=null;


        	enterRule();

        try {
            // InternalDSL.g:599:2: ( ( ( (lv_e_0_0= 'operation' ) ) | ( (lv_e_1_0= 'operations' ) ) ) )
            // InternalDSL.g:600:2: ( ( (lv_e_0_0= 'operation' ) ) | ( (lv_e_1_0= 'operations' ) ) )
            {
            // InternalDSL.g:600:2: ( ( (lv_e_0_0= 'operation' ) ) | ( (lv_e_1_0= 'operations' ) ) )
            int alt11=2;
            int LA11_0 = input.LA(1);

            // Type 23 is 'operation' and 24 is 'operations'.
            if ( (LA11_0==23) ) {
                alt11=1;
            }
            else if ( (LA11_0==24) ) {
                alt11=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("", 11, 0, input);

                throw nvae;
            }
            switch (alt11) {
                case 1 :
                    // InternalDSL.g:601:3: ( (lv_e_0_0= 'operation' ) )
                    {
                    // InternalDSL.g:601:3: ( (lv_e_0_0= 'operation' ) )
                    // InternalDSL.g:602:4: (lv_e_0_0= 'operation' )
                    {
                    // InternalDSL.g:602:4: (lv_e_0_0= 'operation' )
                    // InternalDSL.g:603:5: lv_e_0_0= 'operation'
                    {
                    lv_e_0_0=(Token)match(input,23,FOLLOW_2); 

                    					newLeafNode(lv_e_0_0, grammarAccess.getOperAccess().getEOperationKeyword_0_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getOperRule());
                    					}
                    					// Stores 'operation' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_0_0, "operation");
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:616:3: ( (lv_e_1_0= 'operations' ) )
                    {
                    // InternalDSL.g:616:3: ( (lv_e_1_0= 'operations' ) )
                    // InternalDSL.g:617:4: (lv_e_1_0= 'operations' )
                    {
                    // InternalDSL.g:617:4: (lv_e_1_0= 'operations' )
                    // InternalDSL.g:618:5: lv_e_1_0= 'operations'
                    {
                    lv_e_1_0=(Token)match(input,24,FOLLOW_2); 

                    					newLeafNode(lv_e_1_0, grammarAccess.getOperAccess().getEOperationsKeyword_1_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getOperRule());
                    					}
                    					// Stores 'operations' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_1_0, "operations");
                    				

                    }


                    }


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
        // Returns the Oper object or null.
        return current;
    }
    // $ANTLR end "ruleOper"


    // $ANTLR start "entryRuleMeth"
    // InternalDSL.g:634:1: entryRuleMeth returns [EObject current=null] : iv_ruleMeth= ruleMeth EOF ;
    public final EObject entryRuleMeth() throws RecognitionException {
        // Result for a lone 'method' or 'methods' keyword.
        EObject current = null;

        EObject iv_ruleMeth = null;


        try {
            // InternalDSL.g:634:45: (iv_ruleMeth= ruleMeth EOF )
            // InternalDSL.g:635:2: iv_ruleMeth= ruleMeth EOF
            {
             newCompositeNode(grammarAccess.getMethRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleMeth=ruleMeth();

            state._fsp--;

             current =iv_ruleMeth; 
            // Fails when any token follows the keyword.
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
    // $ANTLR end "entryRuleMeth"


    // $ANTLR start "ruleMeth"
    // InternalDSL.g:641:1: ruleMeth returns [EObject current=null] : ( ( (lv_e_0_0= 'methods' ) ) | ( (lv_e_1_0= 'method' ) ) ) ;
    public final EObject ruleMeth() throws RecognitionException {
        EObject current = null;

        Token lv_e_0_0=null;
        Token lv_e_1_0=null;


        	enterRule();

        try {
            // InternalDSL.g:647:2: ( ( ( (lv_e_0_0= 'methods' ) ) | ( (lv_e_1_0= 'method' ) ) ) )
            // InternalDSL.g:648:2: ( ( (lv_e_0_0= 'methods' ) ) | ( (lv_e_1_0= 'method' ) ) )
            {
            // InternalDSL.g:648:2: ( ( (lv_e_0_0= 'methods' ) ) | ( (lv_e_1_0= 'method' ) ) )
            int alt12=2;
            int LA12_0 = input.LA(1);

            // Type 25 is 'methods' and 26 is 'method'; as with Pack, the plural is alternative 1.
            if ( (LA12_0==25) ) {
                alt12=1;
            }
            else if ( (LA12_0==26) ) {
                alt12=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("", 12, 0, input);

                throw nvae;
            }
            switch (alt12) {
                case 1 :
                    // InternalDSL.g:649:3: ( (lv_e_0_0= 'methods' ) )
                    {
                    // InternalDSL.g:649:3: ( (lv_e_0_0= 'methods' ) )
                    // InternalDSL.g:650:4: (lv_e_0_0= 'methods' )
                    {
                    // InternalDSL.g:650:4: (lv_e_0_0= 'methods' )
                    // InternalDSL.g:651:5: lv_e_0_0= 'methods'
                    {
                    lv_e_0_0=(Token)match(input,25,FOLLOW_2); 

                    					newLeafNode(lv_e_0_0, grammarAccess.getMethAccess().getEMethodsKeyword_0_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getMethRule());
                    					}
                    					// Stores 'methods' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_0_0, "methods");
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:664:3: ( (lv_e_1_0= 'method' ) )
                    {
                    // InternalDSL.g:664:3: ( (lv_e_1_0= 'method' ) )
                    // InternalDSL.g:665:4: (lv_e_1_0= 'method' )
                    {
                    // InternalDSL.g:665:4: (lv_e_1_0= 'method' )
                    // InternalDSL.g:666:5: lv_e_1_0= 'method'
                    {
                    lv_e_1_0=(Token)match(input,26,FOLLOW_2); 

                    					newLeafNode(lv_e_1_0, grammarAccess.getMethAccess().getEMethodKeyword_1_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getMethRule());
                    					}
                    					// Stores 'method' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_1_0, "method");
                    				

                    }


                    }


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
        // Returns the Meth object or null.
        return current;
    }
    // $ANTLR end "ruleMeth"


    // $ANTLR start "entryRuleFunc"
    // InternalDSL.g:682:1: entryRuleFunc returns [EObject current=null] : iv_ruleFunc= ruleFunc EOF ;
    public final EObject entryRuleFunc() throws RecognitionException {
        // Result for a lone 'function' or 'functions' keyword.
        EObject current = null;

        EObject iv_ruleFunc = null;


        try {
            // InternalDSL.g:682:45: (iv_ruleFunc= ruleFunc EOF )
            // InternalDSL.g:683:2: iv_ruleFunc= ruleFunc EOF
            {
             newCompositeNode(grammarAccess.getFuncRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleFunc=ruleFunc();

            state._fsp--;

             current =iv_ruleFunc; 
            // Fails when any token follows the keyword.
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
    // $ANTLR end "entryRuleFunc"


    // $ANTLR start "ruleFunc"
    // InternalDSL.g:689:1: ruleFunc returns [EObject current=null] : ( ( (lv_e_0_0= 'function' ) ) | ( (lv_e_1_0= 'functions' ) ) ) ;
    public final EObject ruleFunc() throws RecognitionException {
        EObject current = null;

        Token lv_e_0_0=null;
        Token lv_e_1_0=null;


        	enterRule();

        try {
            // InternalDSL.g:695:2: ( ( ( (lv_e_0_0= 'function' ) ) | ( (lv_e_1_0= 'functions' ) ) ) )
            // InternalDSL.g:696:2: ( ( (lv_e_0_0= 'function' ) ) | ( (lv_e_1_0= 'functions' ) ) )
            {
            // InternalDSL.g:696:2: ( ( (lv_e_0_0= 'function' ) ) | ( (lv_e_1_0= 'functions' ) ) )
            int alt13=2;
            int LA13_0 = input.LA(1);

            // Type 27 is 'function' and 28 is 'functions'.
            if ( (LA13_0==27) ) {
                alt13=1;
            }
            else if ( (LA13_0==28) ) {
                alt13=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("", 13, 0, input);

                throw nvae;
            }
            switch (alt13) {
                case 1 :
                    // InternalDSL.g:697:3: ( (lv_e_0_0= 'function' ) )
                    {
                    // InternalDSL.g:697:3: ( (lv_e_0_0= 'function' ) )
                    // InternalDSL.g:698:4: (lv_e_0_0= 'function' )
                    {
                    // InternalDSL.g:698:4: (lv_e_0_0= 'function' )
                    // InternalDSL.g:699:5: lv_e_0_0= 'function'
                    {
                    lv_e_0_0=(Token)match(input,27,FOLLOW_2); 

                    					newLeafNode(lv_e_0_0, grammarAccess.getFuncAccess().getEFunctionKeyword_0_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getFuncRule());
                    					}
                    					// Stores 'function' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_0_0, "function");
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:712:3: ( (lv_e_1_0= 'functions' ) )
                    {
                    // InternalDSL.g:712:3: ( (lv_e_1_0= 'functions' ) )
                    // InternalDSL.g:713:4: (lv_e_1_0= 'functions' )
                    {
                    // InternalDSL.g:713:4: (lv_e_1_0= 'functions' )
                    // InternalDSL.g:714:5: lv_e_1_0= 'functions'
                    {
                    lv_e_1_0=(Token)match(input,28,FOLLOW_2); 

                    					newLeafNode(lv_e_1_0, grammarAccess.getFuncAccess().getEFunctionsKeyword_1_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getFuncRule());
                    					}
                    					// Stores 'functions' into 'e'.
                    					setWithLastConsumed(current, "e", lv_e_1_0, "functions");
                    				

                    }


                    }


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
        // Returns the Func object or null.
        return current;
    }
    // $ANTLR end "ruleFunc"


    // $ANTLR start "entryRuleFrom"
    // InternalDSL.g:730:1: entryRuleFrom returns [EObject current=null] : iv_ruleFrom= ruleFrom EOF ;
    public final EObject entryRuleFrom() throws RecognitionException {
        // Result for a lone from-filter such as 'from "a"'.
        EObject current = null;

        EObject iv_ruleFrom = null;


        try {
            // InternalDSL.g:730:45: (iv_ruleFrom= ruleFrom EOF )
            // InternalDSL.g:731:2: iv_ruleFrom= ruleFrom EOF
            {
             newCompositeNode(grammarAccess.getFromRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleFrom=ruleFrom();

            state._fsp--;

             current =iv_ruleFrom; 
            // Rejects a from-filter followed by an operator, such as 'from "a" and being "b"',
            // because combining filters needs parentheses.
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
    // $ANTLR end "entryRuleFrom"


    // $ANTLR start "ruleFrom"
    // InternalDSL.g:737:1: ruleFrom returns [EObject current=null] : (otherlv_0= 'from' ( (lv_entityNames_1_0= ruleEntityNames ) ) ) ;
    public final EObject ruleFrom() throws RecognitionException {
        // Created only after EntityNames returns, because the 'from' keyword itself assigns
        // nothing.
        EObject current = null;

        Token otherlv_0=null;
        EObject lv_entityNames_1_0 = null;



        	enterRule();

        try {
            // InternalDSL.g:743:2: ( (otherlv_0= 'from' ( (lv_entityNames_1_0= ruleEntityNames ) ) ) )
            // InternalDSL.g:744:2: (otherlv_0= 'from' ( (lv_entityNames_1_0= ruleEntityNames ) ) )
            {
            // InternalDSL.g:744:2: (otherlv_0= 'from' ( (lv_entityNames_1_0= ruleEntityNames ) ) )
            // InternalDSL.g:745:3: otherlv_0= 'from' ( (lv_entityNames_1_0= ruleEntityNames ) )
            {
            // Type 29 is 'from'; the keyword is kept only in the node model.
            otherlv_0=(Token)match(input,29,FOLLOW_9); 

            			newLeafNode(otherlv_0, grammarAccess.getFromAccess().getFromKeyword_0());
            		
            // InternalDSL.g:749:3: ( (lv_entityNames_1_0= ruleEntityNames ) )
            // InternalDSL.g:750:4: (lv_entityNames_1_0= ruleEntityNames )
            {
            // InternalDSL.g:750:4: (lv_entityNames_1_0= ruleEntityNames )
            // InternalDSL.g:751:5: lv_entityNames_1_0= ruleEntityNames
            {

            					newCompositeNode(grammarAccess.getFromAccess().getEntityNamesEntityNamesParserRuleCall_1_0());
            				
            pushFollow(FOLLOW_2);
            // EntityNames accepts one STRING or a braced list; for example, 'from { "a" "b" }'
            // yields two names.
            lv_entityNames_1_0=ruleEntityNames();

            state._fsp--;


            					if (current==null) {
            						// Attached to the From node rather than to the EntityNames
            						// child node just opened.
            						current = createModelElementForParent(grammarAccess.getFromRule());
            					}
            					set(
            						current,
            						"entityNames",
            						lv_entityNames_1_0,
            						"com.allenex.ignore.DSL.EntityNames");
            					afterParserOrEnumRuleCall();
            				

            }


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
        // Returns null if 'from' was missing; if only the names failed, it returns a From object.
        return current;
    }
    // $ANTLR end "ruleFrom"


    // $ANTLR start "entryRuleBeing"
    // InternalDSL.g:772:1: entryRuleBeing returns [EObject current=null] : iv_ruleBeing= ruleBeing EOF ;
    public final EObject entryRuleBeing() throws RecognitionException {
        // Result for a lone being-filter such as 'being "x"'.
        EObject current = null;

        EObject iv_ruleBeing = null;


        try {
            // InternalDSL.g:772:46: (iv_ruleBeing= ruleBeing EOF )
            // InternalDSL.g:773:2: iv_ruleBeing= ruleBeing EOF
            {
             newCompositeNode(grammarAccess.getBeingRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleBeing=ruleBeing();

            state._fsp--;

             current =iv_ruleBeing; 
            // Fails when an operator or any other token follows the string.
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
    // $ANTLR end "entryRuleBeing"


    // $ANTLR start "ruleBeing"
    // InternalDSL.g:779:1: ruleBeing returns [EObject current=null] : (otherlv_0= 'being' ( (lv_filterString_1_0= RULE_STRING ) ) ) ;
    public final EObject ruleBeing() throws RecognitionException {
        // Created on the STRING assignment; a Being object holds only 'filterString'.
        EObject current = null;

        Token otherlv_0=null;
        Token lv_filterString_1_0=null;


        	enterRule();

        try {
            // InternalDSL.g:785:2: ( (otherlv_0= 'being' ( (lv_filterString_1_0= RULE_STRING ) ) ) )
            // InternalDSL.g:786:2: (otherlv_0= 'being' ( (lv_filterString_1_0= RULE_STRING ) ) )
            {
            // InternalDSL.g:786:2: (otherlv_0= 'being' ( (lv_filterString_1_0= RULE_STRING ) ) )
            // InternalDSL.g:787:3: otherlv_0= 'being' ( (lv_filterString_1_0= RULE_STRING ) )
            {
            // Type 30 is 'being'. Unlike from and named, it takes one STRING directly and never a
            // braced list.
            otherlv_0=(Token)match(input,30,FOLLOW_5); 

            			newLeafNode(otherlv_0, grammarAccess.getBeingAccess().getBeingKeyword_0());
            		
            // InternalDSL.g:791:3: ( (lv_filterString_1_0= RULE_STRING ) )
            // InternalDSL.g:792:4: (lv_filterString_1_0= RULE_STRING )
            {
            // InternalDSL.g:792:4: (lv_filterString_1_0= RULE_STRING )
            // InternalDSL.g:793:5: lv_filterString_1_0= RULE_STRING
            {
            // A '{' here fails, because the braced form is accepted only through EntityNames.
            lv_filterString_1_0=(Token)match(input,RULE_STRING,FOLLOW_2); 

            					newLeafNode(lv_filterString_1_0, grammarAccess.getBeingAccess().getFilterStringSTRINGTerminalRuleCall_1_0());
            				

            					if (current==null) {
            						current = createModelElement(grammarAccess.getBeingRule());
            					}
            					// Stored in 'filterString' through the STRING terminal's
            					// conversion.
            					setWithLastConsumed(
            						current,
            						"filterString",
            						lv_filterString_1_0,
            						"org.eclipse.xtext.common.Terminals.STRING");
            				

            }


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
        // Returns null whenever the STRING was missing, since that assignment is what creates the
        // object.
        return current;
    }
    // $ANTLR end "ruleBeing"


    // $ANTLR start "entryRuleNamed"
    // InternalDSL.g:813:1: entryRuleNamed returns [EObject current=null] : iv_ruleNamed= ruleNamed EOF ;
    public final EObject entryRuleNamed() throws RecognitionException {
        // Result for a lone named-filter such as 'named "Foo"'.
        EObject current = null;

        EObject iv_ruleNamed = null;


        try {
            // InternalDSL.g:813:46: (iv_ruleNamed= ruleNamed EOF )
            // InternalDSL.g:814:2: iv_ruleNamed= ruleNamed EOF
            {
             newCompositeNode(grammarAccess.getNamedRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleNamed=ruleNamed();

            state._fsp--;

             current =iv_ruleNamed; 
            // Fails when any token follows the names.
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
    // $ANTLR end "entryRuleNamed"


    // $ANTLR start "ruleNamed"
    // InternalDSL.g:820:1: ruleNamed returns [EObject current=null] : (otherlv_0= 'named' ( (lv_entityNames_1_0= ruleEntityNames ) ) ) ;
    public final EObject ruleNamed() throws RecognitionException {
        // Created after EntityNames returns, as in From.
        EObject current = null;

        Token otherlv_0=null;
        EObject lv_entityNames_1_0 = null;



        	enterRule();

        try {
            // InternalDSL.g:826:2: ( (otherlv_0= 'named' ( (lv_entityNames_1_0= ruleEntityNames ) ) ) )
            // InternalDSL.g:827:2: (otherlv_0= 'named' ( (lv_entityNames_1_0= ruleEntityNames ) ) )
            {
            // InternalDSL.g:827:2: (otherlv_0= 'named' ( (lv_entityNames_1_0= ruleEntityNames ) ) )
            // InternalDSL.g:828:3: otherlv_0= 'named' ( (lv_entityNames_1_0= ruleEntityNames ) )
            {
            // Type 31 is 'named'; its argument has the same shape as after 'from'.
            otherlv_0=(Token)match(input,31,FOLLOW_9); 

            			newLeafNode(otherlv_0, grammarAccess.getNamedAccess().getNamedKeyword_0());
            		
            // InternalDSL.g:832:3: ( (lv_entityNames_1_0= ruleEntityNames ) )
            // InternalDSL.g:833:4: (lv_entityNames_1_0= ruleEntityNames )
            {
            // InternalDSL.g:833:4: (lv_entityNames_1_0= ruleEntityNames )
            // InternalDSL.g:834:5: lv_entityNames_1_0= ruleEntityNames
            {

            					newCompositeNode(grammarAccess.getNamedAccess().getEntityNamesEntityNamesParserRuleCall_1_0());
            				
            pushFollow(FOLLOW_2);
            // One name or a braced list of names, stored whole in 'entityNames'.
            lv_entityNames_1_0=ruleEntityNames();

            state._fsp--;


            					if (current==null) {
            						current = createModelElementForParent(grammarAccess.getNamedRule());
            					}
            					set(
            						current,
            						"entityNames",
            						lv_entityNames_1_0,
            						"com.allenex.ignore.DSL.EntityNames");
            					afterParserOrEnumRuleCall();
            				

            }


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
        // Returns the Named object, or null if 'named' itself did not match.
        return current;
    }
    // $ANTLR end "ruleNamed"


    // $ANTLR start "entryRuleLeftParan"
    // InternalDSL.g:855:1: entryRuleLeftParan returns [EObject current=null] : iv_ruleLeftParan= ruleLeftParan EOF ;
    public final EObject entryRuleLeftParan() throws RecognitionException {
        // Result for one parenthesised pair, such as '( from "a" or named "b" )', with nothing
        // after it.
        EObject current = null;

        EObject iv_ruleLeftParan = null;


        try {
            // InternalDSL.g:855:50: (iv_ruleLeftParan= ruleLeftParan EOF )
            // InternalDSL.g:856:2: iv_ruleLeftParan= ruleLeftParan EOF
            {
             newCompositeNode(grammarAccess.getLeftParanRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleLeftParan=ruleLeftParan();

            state._fsp--;

             current =iv_ruleLeftParan; 
            // Anything after the closing ')' fails here.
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
    // $ANTLR end "entryRuleLeftParan"


    // $ANTLR start "ruleLeftParan"
    // InternalDSL.g:862:1: ruleLeftParan returns [EObject current=null] : (otherlv_0= '(' ( (lv_leftOp_1_0= ruleFilterExpression ) ) ( (lv_op_2_0= ruleOp ) ) ( (lv_rightOp_3_0= ruleFilterExpression ) ) otherlv_4= ')' ) ;
    public final EObject ruleLeftParan() throws RecognitionException {
        // Created when leftOp is assigned, so an error before the left operand finishes leaves it
        // null.
        EObject current = null;

        Token otherlv_0=null;
        Token otherlv_4=null;
        EObject lv_leftOp_1_0 = null;

        EObject lv_op_2_0 = null;

        EObject lv_rightOp_3_0 = null;



        	enterRule();

        try {
            // InternalDSL.g:868:2: ( (otherlv_0= '(' ( (lv_leftOp_1_0= ruleFilterExpression ) ) ( (lv_op_2_0= ruleOp ) ) ( (lv_rightOp_3_0= ruleFilterExpression ) ) otherlv_4= ')' ) )
            // InternalDSL.g:869:2: (otherlv_0= '(' ( (lv_leftOp_1_0= ruleFilterExpression ) ) ( (lv_op_2_0= ruleOp ) ) ( (lv_rightOp_3_0= ruleFilterExpression ) ) otherlv_4= ')' )
            {
            // InternalDSL.g:869:2: (otherlv_0= '(' ( (lv_leftOp_1_0= ruleFilterExpression ) ) ( (lv_op_2_0= ruleOp ) ) ( (lv_rightOp_3_0= ruleFilterExpression ) ) otherlv_4= ')' )
            // InternalDSL.g:870:3: otherlv_0= '(' ( (lv_leftOp_1_0= ruleFilterExpression ) ) ( (lv_op_2_0= ruleOp ) ) ( (lv_rightOp_3_0= ruleFilterExpression ) ) otherlv_4= ')'
            {
            // Type 32 is '('. The parenthesised form is the only way to combine filters, and it
            // takes exactly two operands and one operator.
            otherlv_0=(Token)match(input,32,FOLLOW_10); 

            			newLeafNode(otherlv_0, grammarAccess.getLeftParanAccess().getLeftParenthesisKeyword_0());
            		
            // InternalDSL.g:874:3: ( (lv_leftOp_1_0= ruleFilterExpression ) )
            // InternalDSL.g:875:4: (lv_leftOp_1_0= ruleFilterExpression )
            {
            // InternalDSL.g:875:4: (lv_leftOp_1_0= ruleFilterExpression )
            // InternalDSL.g:876:5: lv_leftOp_1_0= ruleFilterExpression
            {

            					newCompositeNode(grammarAccess.getLeftParanAccess().getLeftOpFilterExpressionParserRuleCall_1_0());
            				
            pushFollow(FOLLOW_11);
            // The recursion point: the left operand is a full FilterExpression, which may itself
            // be another '(' … ')'. Nesting depth is therefore bounded only by the Java call
            // stack. Example: '( from "a" and ( being "b" or named "c" ) )'.
            lv_leftOp_1_0=ruleFilterExpression();

            state._fsp--;


            					// The first assignment in this rule, so this is where the
            					// LeftParan object comes into being.
            					if (current==null) {
            						current = createModelElementForParent(grammarAccess.getLeftParanRule());
            					}
            					set(
            						current,
            						"leftOp",
            						lv_leftOp_1_0,
            						"com.allenex.ignore.DSL.FilterExpression");
            					afterParserOrEnumRuleCall();
            				

            }


            }

            // InternalDSL.g:893:3: ( (lv_op_2_0= ruleOp ) )
            // InternalDSL.g:894:4: (lv_op_2_0= ruleOp )
            {
            // InternalDSL.g:894:4: (lv_op_2_0= ruleOp )
            // InternalDSL.g:895:5: lv_op_2_0= ruleOp
            {

            					newCompositeNode(grammarAccess.getLeftParanAccess().getOpOpParserRuleCall_2_0());
            				
            pushFollow(FOLLOW_10);
            // The operator must sit between the operands. 'and' and 'or' have no precedence here,
            // because each pair is wrapped in its own parentheses.
            lv_op_2_0=ruleOp();

            state._fsp--;


            					// current always exists by now, because control reaches here only
            					// after the leftOp assignment.
            					if (current==null) {
            						current = createModelElementForParent(grammarAccess.getLeftParanRule());
            					}
            					set(
            						current,
            						"op",
            						lv_op_2_0,
            						"com.allenex.ignore.DSL.Op");
            					afterParserOrEnumRuleCall();
            				

            }


            }

            // InternalDSL.g:912:3: ( (lv_rightOp_3_0= ruleFilterExpression ) )
            // InternalDSL.g:913:4: (lv_rightOp_3_0= ruleFilterExpression )
            {
            // InternalDSL.g:913:4: (lv_rightOp_3_0= ruleFilterExpression )
            // InternalDSL.g:914:5: lv_rightOp_3_0= ruleFilterExpression
            {

            					newCompositeNode(grammarAccess.getLeftParanAccess().getRightOpFilterExpressionParserRuleCall_3_0());
            				
            pushFollow(FOLLOW_12);
            // The right operand, parsed the same way as the left, so it may also be a nested
            // group.
            lv_rightOp_3_0=ruleFilterExpression();

            state._fsp--;


            					if (current==null) {
            						current = createModelElementForParent(grammarAccess.getLeftParanRule());
            					}
            					set(
            						current,
            						"rightOp",
            						lv_rightOp_3_0,
            						"com.allenex.ignore.DSL.FilterExpression");
            					afterParserOrEnumRuleCall();
            				

            }


            }

            // Type 33 closes the group. A missing ')' fails here after leftOp, op and rightOp are
            // already set, and the catch returns that partly built object.
            otherlv_4=(Token)match(input,33,FOLLOW_2); 

            			newLeafNode(otherlv_4, grammarAccess.getLeftParanAccess().getRightParenthesisKeyword_4());
            		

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
        // Returns the pair, possibly partial after recovery, or null if the left operand never
        // completed.
        return current;
    }
    // $ANTLR end "ruleLeftParan"


    // $ANTLR start "entryRuleFilterExpression"
    // InternalDSL.g:939:1: entryRuleFilterExpression returns [EObject current=null] : iv_ruleFilterExpression= ruleFilterExpression EOF ;
    public final EObject entryRuleFilterExpression() throws RecognitionException {
        // Result for a single filter of any form, with nothing after it.
        EObject current = null;

        EObject iv_ruleFilterExpression = null;


        try {
            // InternalDSL.g:939:57: (iv_ruleFilterExpression= ruleFilterExpression EOF )
            // InternalDSL.g:940:2: iv_ruleFilterExpression= ruleFilterExpression EOF
            {
             newCompositeNode(grammarAccess.getFilterExpressionRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleFilterExpression=ruleFilterExpression();

            state._fsp--;

             current =iv_ruleFilterExpression; 
            // Requires the filter to use up the input; for example, 'named "a" or named "b"' fails
            // here at 'or'.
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
    // $ANTLR end "entryRuleFilterExpression"


    // $ANTLR start "ruleFilterExpression"
    // InternalDSL.g:946:1: ruleFilterExpression returns [EObject current=null] : ( ( (lv_preString_0_0= ruleFrom ) ) | ( (lv_preString_1_0= ruleBeing ) ) | ( (lv_preString_2_0= ruleNamed ) ) | ( (lv_preString_3_0= ruleLeftParan ) ) ) ;
    public final EObject ruleFilterExpression() throws RecognitionException {
        EObject current = null;

        EObject lv_preString_0_0 = null;

        EObject lv_preString_1_0 = null;

        EObject lv_preString_2_0 = null;

        EObject lv_preString_3_0 = null;



        	enterRule();

        try {
            // InternalDSL.g:952:2: ( ( ( (lv_preString_0_0= ruleFrom ) ) | ( (lv_preString_1_0= ruleBeing ) ) | ( (lv_preString_2_0= ruleNamed ) ) | ( (lv_preString_3_0= ruleLeftParan ) ) ) )
            // InternalDSL.g:953:2: ( ( (lv_preString_0_0= ruleFrom ) ) | ( (lv_preString_1_0= ruleBeing ) ) | ( (lv_preString_2_0= ruleNamed ) ) | ( (lv_preString_3_0= ruleLeftParan ) ) )
            {
            // InternalDSL.g:953:2: ( ( (lv_preString_0_0= ruleFrom ) ) | ( (lv_preString_1_0= ruleBeing ) ) | ( (lv_preString_2_0= ruleNamed ) ) | ( (lv_preString_3_0= ruleLeftParan ) ) )
            int alt14=4;
            // Each filter form starts with its own keyword, so one token picks the form.
            switch ( input.LA(1) ) {
            case 29:
                {
                // Type 29, 'from'.
                alt14=1;
                }
                break;
            case 30:
                {
                // Type 30, 'being'.
                alt14=2;
                }
                break;
            case 31:
                {
                // Type 31, 'named'.
                alt14=3;
                }
                break;
            case 32:
                {
                // Type 32, '(', the combined form.
                alt14=4;
                }
                break;
            default:
                // Any other token fails here. IgnoreRule calls this rule only after seeing types
                // 29 to 32, so in practice the failure comes from nested calls inside LeftParan,
                // for example '( and …'.
                NoViableAltException nvae =
                    new NoViableAltException("", 14, 0, input);

                throw nvae;
            }

            switch (alt14) {
                case 1 :
                    // InternalDSL.g:954:3: ( (lv_preString_0_0= ruleFrom ) )
                    {
                    // InternalDSL.g:954:3: ( (lv_preString_0_0= ruleFrom ) )
                    // InternalDSL.g:955:4: (lv_preString_0_0= ruleFrom )
                    {
                    // InternalDSL.g:955:4: (lv_preString_0_0= ruleFrom )
                    // InternalDSL.g:956:5: lv_preString_0_0= ruleFrom
                    {

                    					newCompositeNode(grammarAccess.getFilterExpressionAccess().getPreStringFromParserRuleCall_0_0());
                    				
                    pushFollow(FOLLOW_2);
                    lv_preString_0_0=ruleFrom();

                    state._fsp--;


                    					// All four forms are stored in the same 'preString'
                    					// feature. A FilterExpression holds exactly one inner
                    					// object, and the type of that object shows which form was
                    					// written.
                    					if (current==null) {
                    						current = createModelElementForParent(grammarAccess.getFilterExpressionRule());
                    					}
                    					set(
                    						current,
                    						"preString",
                    						lv_preString_0_0,
                    						"com.allenex.ignore.DSL.From");
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:974:3: ( (lv_preString_1_0= ruleBeing ) )
                    {
                    // InternalDSL.g:974:3: ( (lv_preString_1_0= ruleBeing ) )
                    // InternalDSL.g:975:4: (lv_preString_1_0= ruleBeing )
                    {
                    // InternalDSL.g:975:4: (lv_preString_1_0= ruleBeing )
                    // InternalDSL.g:976:5: lv_preString_1_0= ruleBeing
                    {

                    					newCompositeNode(grammarAccess.getFilterExpressionAccess().getPreStringBeingParserRuleCall_1_0());
                    				
                    pushFollow(FOLLOW_2);
                    lv_preString_1_0=ruleBeing();

                    state._fsp--;


                    					// A Being filter is stored in 'preString' like the others.
                    					if (current==null) {
                    						current = createModelElementForParent(grammarAccess.getFilterExpressionRule());
                    					}
                    					set(
                    						current,
                    						"preString",
                    						lv_preString_1_0,
                    						"com.allenex.ignore.DSL.Being");
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


                    }
                    break;
                case 3 :
                    // InternalDSL.g:994:3: ( (lv_preString_2_0= ruleNamed ) )
                    {
                    // InternalDSL.g:994:3: ( (lv_preString_2_0= ruleNamed ) )
                    // InternalDSL.g:995:4: (lv_preString_2_0= ruleNamed )
                    {
                    // InternalDSL.g:995:4: (lv_preString_2_0= ruleNamed )
                    // InternalDSL.g:996:5: lv_preString_2_0= ruleNamed
                    {

                    					newCompositeNode(grammarAccess.getFilterExpressionAccess().getPreStringNamedParserRuleCall_2_0());
                    				
                    pushFollow(FOLLOW_2);
                    lv_preString_2_0=ruleNamed();

                    state._fsp--;


                    					// A Named filter is stored in 'preString' like the others.
                    					if (current==null) {
                    						current = createModelElementForParent(grammarAccess.getFilterExpressionRule());
                    					}
                    					set(
                    						current,
                    						"preString",
                    						lv_preString_2_0,
                    						"com.allenex.ignore.DSL.Named");
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


                    }
                    break;
                case 4 :
                    // InternalDSL.g:1014:3: ( (lv_preString_3_0= ruleLeftParan ) )
                    {
                    // InternalDSL.g:1014:3: ( (lv_preString_3_0= ruleLeftParan ) )
                    // InternalDSL.g:1015:4: (lv_preString_3_0= ruleLeftParan )
                    {
                    // InternalDSL.g:1015:4: (lv_preString_3_0= ruleLeftParan )
                    // InternalDSL.g:1016:5: lv_preString_3_0= ruleLeftParan
                    {

                    					newCompositeNode(grammarAccess.getFilterExpressionAccess().getPreStringLeftParanParserRuleCall_3_0());
                    				
                    pushFollow(FOLLOW_2);
                    lv_preString_3_0=ruleLeftParan();

                    state._fsp--;


                    					// A parenthesised pair is stored in 'preString', so a
                    					// nested filter appears as FilterExpression, then
                    					// LeftParan, then FilterExpression, and so on.
                    					if (current==null) {
                    						current = createModelElementForParent(grammarAccess.getFilterExpressionRule());
                    					}
                    					set(
                    						current,
                    						"preString",
                    						lv_preString_3_0,
                    						"com.allenex.ignore.DSL.LeftParan");
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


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
        // Returns the wrapper, or null if the first token matched no form.
        return current;
    }
    // $ANTLR end "ruleFilterExpression"


    // $ANTLR start "entryRuleOp"
    // InternalDSL.g:1037:1: entryRuleOp returns [EObject current=null] : iv_ruleOp= ruleOp EOF ;
    public final EObject entryRuleOp() throws RecognitionException {
        // Result for a lone 'and' or 'or'.
        EObject current = null;

        EObject iv_ruleOp = null;


        try {
            // InternalDSL.g:1037:43: (iv_ruleOp= ruleOp EOF )
            // InternalDSL.g:1038:2: iv_ruleOp= ruleOp EOF
            {
             newCompositeNode(grammarAccess.getOpRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleOp=ruleOp();

            state._fsp--;

             current =iv_ruleOp; 
            // Anything after the operator fails here.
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
    // $ANTLR end "entryRuleOp"


    // $ANTLR start "ruleOp"
    // InternalDSL.g:1044:1: ruleOp returns [EObject current=null] : ( ( (lv_op_0_0= 'and' ) ) | ( (lv_op_1_0= 'or' ) ) ) ;
    public final EObject ruleOp() throws RecognitionException {
        EObject current = null;

        Token lv_op_0_0=null;
        Token lv_op_1_0=null;


        	enterRule();

        try {
            // InternalDSL.g:1050:2: ( ( ( (lv_op_0_0= 'and' ) ) | ( (lv_op_1_0= 'or' ) ) ) )
            // InternalDSL.g:1051:2: ( ( (lv_op_0_0= 'and' ) ) | ( (lv_op_1_0= 'or' ) ) )
            {
            // InternalDSL.g:1051:2: ( ( (lv_op_0_0= 'and' ) ) | ( (lv_op_1_0= 'or' ) ) )
            int alt15=2;
            int LA15_0 = input.LA(1);

            // Type 34 is 'and' and 35 is 'or'; no other token may sit between the operands.
            if ( (LA15_0==34) ) {
                alt15=1;
            }
            else if ( (LA15_0==35) ) {
                alt15=2;
            }
            else {
                // A missing operator, such as '( from "a" from "b" )', fails here, and LeftParan
                // receives null for 'op'.
                NoViableAltException nvae =
                    new NoViableAltException("", 15, 0, input);

                throw nvae;
            }
            switch (alt15) {
                case 1 :
                    // InternalDSL.g:1052:3: ( (lv_op_0_0= 'and' ) )
                    {
                    // InternalDSL.g:1052:3: ( (lv_op_0_0= 'and' ) )
                    // InternalDSL.g:1053:4: (lv_op_0_0= 'and' )
                    {
                    // InternalDSL.g:1053:4: (lv_op_0_0= 'and' )
                    // InternalDSL.g:1054:5: lv_op_0_0= 'and'
                    {
                    lv_op_0_0=(Token)match(input,34,FOLLOW_2); 

                    					newLeafNode(lv_op_0_0, grammarAccess.getOpAccess().getOpAndKeyword_0_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getOpRule());
                    					}
                    					// Stores 'and' in 'op'.
                    					setWithLastConsumed(current, "op", lv_op_0_0, "and");
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:1067:3: ( (lv_op_1_0= 'or' ) )
                    {
                    // InternalDSL.g:1067:3: ( (lv_op_1_0= 'or' ) )
                    // InternalDSL.g:1068:4: (lv_op_1_0= 'or' )
                    {
                    // InternalDSL.g:1068:4: (lv_op_1_0= 'or' )
                    // InternalDSL.g:1069:5: lv_op_1_0= 'or'
                    {
                    lv_op_1_0=(Token)match(input,35,FOLLOW_2); 

                    					newLeafNode(lv_op_1_0, grammarAccess.getOpAccess().getOpOrKeyword_1_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getOpRule());
                    					}
                    					// Stores 'or' in 'op'.
                    					setWithLastConsumed(current, "op", lv_op_1_0, "or");
                    				

                    }


                    }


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
        // Returns the Op object, or null if neither keyword matched.
        return current;
    }
    // $ANTLR end "ruleOp"


    // $ANTLR start "entryRuleEntityNames"
    // InternalDSL.g:1085:1: entryRuleEntityNames returns [EObject current=null] : iv_ruleEntityNames= ruleEntityNames EOF ;
    public final EObject entryRuleEntityNames() throws RecognitionException {
        // Result for one name or one braced list, with nothing after it.
        EObject current = null;

        EObject iv_ruleEntityNames = null;


        try {
            // InternalDSL.g:1085:52: (iv_ruleEntityNames= ruleEntityNames EOF )
            // InternalDSL.g:1086:2: iv_ruleEntityNames= ruleEntityNames EOF
            {
             newCompositeNode(grammarAccess.getEntityNamesRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleEntityNames=ruleEntityNames();

            state._fsp--;

             current =iv_ruleEntityNames; 
            // Fails when any token follows the single name or the closing '}'.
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
    // $ANTLR end "entryRuleEntityNames"


    // $ANTLR start "ruleEntityNames"
    // InternalDSL.g:1092:1: ruleEntityNames returns [EObject current=null] : ( ( (lv_entityName_0_0= ruleEntityName ) ) | (otherlv_1= '{' ( (lv_entityNames_2_0= ruleEntityName ) )+ otherlv_3= '}' ) ) ;
    public final EObject ruleEntityNames() throws RecognitionException {
        EObject current = null;

        Token otherlv_1=null;
        Token otherlv_3=null;
        // ruleEntityName returns a token wrapper, not a model object. The wrapper's text becomes
        // the stored string value.
        AntlrDatatypeRuleToken lv_entityName_0_0 = null;

        AntlrDatatypeRuleToken lv_entityNames_2_0 = null;



        	enterRule();

        try {
            // InternalDSL.g:1098:2: ( ( ( (lv_entityName_0_0= ruleEntityName ) ) | (otherlv_1= '{' ( (lv_entityNames_2_0= ruleEntityName ) )+ otherlv_3= '}' ) ) )
            // InternalDSL.g:1099:2: ( ( (lv_entityName_0_0= ruleEntityName ) ) | (otherlv_1= '{' ( (lv_entityNames_2_0= ruleEntityName ) )+ otherlv_3= '}' ) )
            {
            // InternalDSL.g:1099:2: ( ( (lv_entityName_0_0= ruleEntityName ) ) | (otherlv_1= '{' ( (lv_entityNames_2_0= ruleEntityName ) )+ otherlv_3= '}' ) )
            int alt17=2;
            int LA17_0 = input.LA(1);

            // A STRING means a single name, and '{' (type 36) means a braced list. Inside the
            // braces only STRINGs are accepted until '}'.
            if ( (LA17_0==RULE_STRING) ) {
                alt17=1;
            }
            else if ( (LA17_0==36) ) {
                alt17=2;
            }
            else {
                // Any other token, for example an identifier in place of a quoted name, fails
                // here.
                NoViableAltException nvae =
                    new NoViableAltException("", 17, 0, input);

                throw nvae;
            }
            switch (alt17) {
                case 1 :
                    // InternalDSL.g:1100:3: ( (lv_entityName_0_0= ruleEntityName ) )
                    {
                    // InternalDSL.g:1100:3: ( (lv_entityName_0_0= ruleEntityName ) )
                    // InternalDSL.g:1101:4: (lv_entityName_0_0= ruleEntityName )
                    {
                    // InternalDSL.g:1101:4: (lv_entityName_0_0= ruleEntityName )
                    // InternalDSL.g:1102:5: lv_entityName_0_0= ruleEntityName
                    {

                    					newCompositeNode(grammarAccess.getEntityNamesAccess().getEntityNameEntityNameParserRuleCall_0_0());
                    				
                    pushFollow(FOLLOW_2);
                    // Reads one STRING as a datatype rule value.
                    lv_entityName_0_0=ruleEntityName();

                    state._fsp--;


                    					if (current==null) {
                    						current = createModelElementForParent(grammarAccess.getEntityNamesRule());
                    					}
                    					set(
                    						current,
                    						"entityName",
                    						lv_entityName_0_0,
                    						"com.allenex.ignore.DSL.EntityName");
                    					afterParserOrEnumRuleCall();
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    // InternalDSL.g:1120:3: (otherlv_1= '{' ( (lv_entityNames_2_0= ruleEntityName ) )+ otherlv_3= '}' )
                    {
                    // InternalDSL.g:1120:3: (otherlv_1= '{' ( (lv_entityNames_2_0= ruleEntityName ) )+ otherlv_3= '}' )
                    // InternalDSL.g:1121:4: otherlv_1= '{' ( (lv_entityNames_2_0= ruleEntityName ) )+ otherlv_3= '}'
                    {
                    // Type 36 is '{', and it is kept only in the node model.
                    otherlv_1=(Token)match(input,36,FOLLOW_5); 

                    				newLeafNode(otherlv_1, grammarAccess.getEntityNamesAccess().getLeftCurlyBracketKeyword_1_0());
                    			
                    // InternalDSL.g:1125:4: ( (lv_entityNames_2_0= ruleEntityName ) )+
                    int cnt16=0;
                    // A one-or-more loop over STRING tokens. '{ }' with no names reaches the
                    // default branch with cnt16 at 0 and throws EarlyExitException.
                    loop16:
                    do {
                        int alt16=2;
                        int LA16_0 = input.LA(1);

                        // Each further STRING continues the loop; the first non-STRING token ends
                        // it.
                        if ( (LA16_0==RULE_STRING) ) {
                            alt16=1;
                        }


                        switch (alt16) {
                    	case 1 :
                    	    // InternalDSL.g:1126:5: (lv_entityNames_2_0= ruleEntityName )
                    	    {
                    	    // InternalDSL.g:1126:5: (lv_entityNames_2_0= ruleEntityName )
                    	    // InternalDSL.g:1127:6: lv_entityNames_2_0= ruleEntityName
                    	    {

                    	    						newCompositeNode(grammarAccess.getEntityNamesAccess().getEntityNamesEntityNameParserRuleCall_1_1_0());
                    	    					
                    	    // The follow set for each name inside the braces, where another name
                    	    // or the closing brace may come next.
                    	    pushFollow(FOLLOW_13);
                    	    lv_entityNames_2_0=ruleEntityName();

                    	    state._fsp--;


                    	    						if (current==null) {
                    	    							current = createModelElementForParent(grammarAccess.getEntityNamesRule());
                    	    						}
                    	    						// Appends each name in source order; for example, '{
                    	    						// "a" "b" "c" }' yields a list of three.
                    	    						add(
                    	    							current,
                    	    							"entityNames",
                    	    							lv_entityNames_2_0,
                    	    							"com.allenex.ignore.DSL.EntityName");
                    	    						afterParserOrEnumRuleCall();
                    	    					

                    	    }


                    	    }
                    	    break;

                    	default :
                    	    if ( cnt16 >= 1 ) break loop16;
                                EarlyExitException eee =
                                    new EarlyExitException(16, input);
                                throw eee;
                        }
                        cnt16++;
                    } while (true);

                    // Type 37 '}' must follow the last name. Any non-STRING inside the braces ends
                    // the loop, and then this match fails.
                    otherlv_3=(Token)match(input,37,FOLLOW_2); 

                    				newLeafNode(otherlv_3, grammarAccess.getEntityNamesAccess().getRightCurlyBracketKeyword_1_2());
                    			

                    }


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
        // Returns the EntityNames object, or null if neither form could start.
        return current;
    }
    // $ANTLR end "ruleEntityNames"


    // $ANTLR start "entryRuleEntityName"
    // InternalDSL.g:1153:1: entryRuleEntityName returns [String current=null] : iv_ruleEntityName= ruleEntityName EOF ;
    public final String entryRuleEntityName() throws RecognitionException {
        // Unlike the other entry methods, this one returns the name's text as a String rather than
        // a model object.
        String current = null;

        AntlrDatatypeRuleToken iv_ruleEntityName = null;


        try {
            // InternalDSL.g:1153:50: (iv_ruleEntityName= ruleEntityName EOF )
            // InternalDSL.g:1154:2: iv_ruleEntityName= ruleEntityName EOF
            {
             newCompositeNode(grammarAccess.getEntityNameRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleEntityName=ruleEntityName();

            state._fsp--;

             // ruleEntityName creates its result before parsing, so it never returns null, and
             // getText() is reached even when that rule recovered from an error.
             current =iv_ruleEntityName.getText(); 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        // Returns the text, or null if the EOF match failed before the assignment, which cannot
        // happen since the assignment comes first.
        return current;
    }
    // $ANTLR end "entryRuleEntityName"


    // $ANTLR start "ruleEntityName"
    // InternalDSL.g:1160:1: ruleEntityName returns [AntlrDatatypeRuleToken current=new AntlrDatatypeRuleToken()] : this_STRING_0= RULE_STRING ;
    public final AntlrDatatypeRuleToken ruleEntityName() throws RecognitionException {
        // Created up front, so the method returns a non-null token even when the match below fails
        // and is recovered.
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token this_STRING_0=null;


        	enterRule();

        try {
            // InternalDSL.g:1166:2: (this_STRING_0= RULE_STRING )
            // InternalDSL.g:1167:2: this_STRING_0= RULE_STRING
            {
            // Only a STRING is accepted; an identifier or a keyword where a name is expected fails
            // here.
            this_STRING_0=(Token)match(input,RULE_STRING,FOLLOW_2); 

            		// merge adds the consumed token's text to the result, which therefore carries
            		// the text of that one STRING token.
            		current.merge(this_STRING_0);
            	

            		// The leaf node is created after the merge; the model value itself is stored
            		// later by the caller through set or add.
            		newLeafNode(this_STRING_0, grammarAccess.getEntityNameAccess().getSTRINGTerminalRuleCall());
            	

            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        // Callers store this token under the EntityName rule, so any conversion for that rule
        // applies when the value enters the model.
        return current;
    }
    // $ANTLR end "ruleEntityName"

    // Delegated rules


 

    public static final BitSet FOLLOW_1 = new BitSet(new long[]{0x0000000000000000L});
    /**
     * Follow sets: each BitSet marks the token types, bit n for type n, that may come after a
     * particular call or match. They are pushed by pushFollow or passed to match so that recovery
     * knows where to resume, and they must change whenever the token numbering changes.
     */
    public static final BitSet FOLLOW_2 = new BitSet(new long[]{0x0000000000000002L});
    /**
     * Used after each IgnoreRule and after ';' in the Rules loop.
     */
    public static final BitSet FOLLOW_3 = new BitSet(new long[]{0x0000000000005812L});
    /**
     * Used after the optional leading id of an IgnoreRule.
     */
    public static final BitSet FOLLOW_4 = new BitSet(new long[]{0x0000000000001000L});
    /**
     * Used wherever a STRING must come next: after 'ignore', 'duplication-ignore', 'being' and
     * '{'.
     */
    public static final BitSet FOLLOW_5 = new BitSet(new long[]{0x0000000000000020L});
    /**
     * Used after the string in the ignore form, where 'for' is expected.
     */
    public static final BitSet FOLLOW_6 = new BitSet(new long[]{0x0000000000002000L});
    /**
     * Passed when matching 'for', just before the entity keyword.
     */
    public static final BitSet FOLLOW_7 = new BitSet(new long[]{0x000000001FFF8000L});
    /**
     * Passed to the Entity call inside IgnoreRule, where an optional filter may follow.
     */
    public static final BitSet FOLLOW_8 = new BitSet(new long[]{0x00000001E0000002L});
    /**
     * Passed after 'from' and after 'named', where a name or a braced list comes next.
     */
    public static final BitSet FOLLOW_9 = new BitSet(new long[]{0x0000001000000020L});
    /**
     * Used after '(' and after the operator inside a parenthesised filter, where a filter must
     * start.
     */
    public static final BitSet FOLLOW_10 = new BitSet(new long[]{0x00000001E0000000L});
    /**
     * Used after the left operand, where 'and' or 'or' must follow.
     */
    public static final BitSet FOLLOW_11 = new BitSet(new long[]{0x0000000C00000000L});
    /**
     * Used after the right operand, where ')' must follow.
     */
    public static final BitSet FOLLOW_12 = new BitSet(new long[]{0x0000000200000000L});
    /**
     * Used for each name inside the braces, where another name or '}' may follow.
     */
    public static final BitSet FOLLOW_13 = new BitSet(new long[]{0x0000002000000020L});

}
